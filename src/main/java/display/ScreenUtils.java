/*
 * The dp/px helpers of DensityUtils under the name its callers use.
 */
package display;

public final class ScreenUtils extends DensityUtils {
}
