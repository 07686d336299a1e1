/*
 * The dp/px and screen-size helpers of display.DensityUtils under the name its callers use.
 */
package app.screen;

public final class DensityUtils extends display.DensityUtils {
}
