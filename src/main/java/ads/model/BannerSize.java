/*
 * Deprecated wrapper around the Google Mobile Ads AdSize that offers predefined banner sizes as
 * constants. Equality, hashing and text form all come from the wrapped AdSize.
 */
package ads.model;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class BannerSize {

    /**
     * A full-width, automatic-height size.
     */
    @RecentlyNonNull
    public static final BannerSize FLUID = new BannerSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT, "mb");

    /**
     * An ad size corresponding to a 320x50 banner placement.
     */
    @RecentlyNonNull
    public static final BannerSize BANNER = new BannerSize(320, 50, "mb");

    /**
     * An ad size corresponding to a 300x250 banner placement.
     */
    @RecentlyNonNull
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250, "as");

    /**
     * An ad size corresponding to a 728x90 leaderboard placement.
     */
    @RecentlyNonNull
    public static final BannerSize LEADERBOARD = new BannerSize(728, 90, "as");

    /**
     * An ad size corresponding to a 728x90 banner placement.
     */
    @RecentlyNonNull
    public static final BannerSize LARGE_BANNER = new BannerSize(728, 90, "as");

    /**
     * An ad size corresponding to a 160x600 banner placement.
     */
    @RecentlyNonNull
    public static final BannerSize WIDE_SKYSCRAPER = new BannerSize(160, 600, "as");

    public final AdSize adSize;

    /**
     * Width and height go straight into a new AdSize. FLUID passes the AdSize full-width and
     * auto-height values through this same path.
     */
    public BannerSize(int width, int height, String unitType) {
        adSize = new AdSize(width, height);
    }

    public BannerSize(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object obj) {
        // Any object that is not a BannerSize, including null, is unequal. Two BannerSize objects
        // are equal whenever their AdSize objects are, whichever constructor built them.
        if (!(obj instanceof BannerSize)) {
            return false;
        }
        BannerSize other = (BannerSize) obj;
        return adSize.equals(other.adSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same AdSize that equals compares, so equal sizes always produce equal hash
        // codes.
        return adSize.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return adSize.toString();
    }
}
