/*
 * The dp/px helpers of display.DensityUtils under the name its callers use.
 */
package dimens;

public final class DensityUtils extends display.DensityUtils {
}
