/*
 * Stand-in for Firebase Auth's internal record of an enrolled second factor (its obfuscated name
 * zzwu), which no registry serves: zzd the factor's id, zzc its display name, zza its enrollment
 * time, zze its phone number.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class zzwu {
    private final String uid;
    private final String displayName;
    private final long enrolledAt;
    private final String phoneNumber;

    public zzwu(String uid, String displayName, long enrolledAt, String phoneNumber) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.phoneNumber = phoneNumber;
    }

    public String zzd() {
        return uid;
    }

    public String zzc() {
        return displayName;
    }

    public long zza() {
        return enrolledAt;
    }

    public String zze() {
        return phoneNumber;
    }
}
