/*
 * The dp/px helpers of display.DensityUtils under the name its callers use.
 */
package density;

public final class DensityUtils extends display.DensityUtils {
}
