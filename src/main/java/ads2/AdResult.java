/*
 * Immutable holder for a loaded ad from AdMob and/or Audience Network, plus an id string for each
 * side. Any field may be null, since FacebookLoadListener fills only the Audience Network pair.
 */
package ads2;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdResult {
    public final NativeAd googleAd;

    public final String googleId;

    public final com.facebook.ads.NativeAd facebookAd;

    public final String facebookId;

    public AdResult(String str, NativeAd nativeAd, String str2, com.facebook.ads.NativeAd nativeAd2) {
        this.googleId = str;
        this.googleAd = nativeAd;
        this.facebookId = str2;
        this.facebookAd = nativeAd2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdResult)) {
            return false;
        }
        AdResult adResult = (AdResult) obj;
        // Equality requires all four fields to match, each compared in constructor order.
        if (!Intrinsics.areEqual(this.googleId, adResult.googleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googleAd, adResult.googleAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facebookId, adResult.facebookId)) {
            return false;
        }
        return Intrinsics.areEqual(this.facebookAd, adResult.facebookAd);
    }

    @Override
    public int hashCode() {
        String str = this.googleId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        NativeAd nativeAd = this.googleAd;
        int iHashCode2 = (iHashCode + (nativeAd == null ? 0 : nativeAd.hashCode())) * 31;
        String str2 = this.facebookId;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        com.facebook.ads.NativeAd nativeAd2 = this.facebookAd;
        return iHashCode3 + (nativeAd2 != null ? nativeAd2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output is labelled Result, not AdResult, in logs.
        return "Result(googleId=" + ((Object) this.googleId) + ", googleAd=" + this.googleAd + ", facebookId=" + ((Object) this.facebookId) + ", facebookAd=" + this.facebookAd + ')';
    }
}
