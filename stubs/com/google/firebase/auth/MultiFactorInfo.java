/*
 * Stand-in for Firebase Auth (com.google.firebase.auth), which no registry serves: a second
 * factor enrolled on an account.
 */
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;

    protected MultiFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
