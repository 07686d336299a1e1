/*
 * dp to px, with the system's display density or a context's.
 */
package dimen;

public final class DimenUtils extends display.DensityUtils {

    public static int dp(int dp) {
        return dp2px(dp);
    }
}
