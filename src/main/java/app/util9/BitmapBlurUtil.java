/*
 * The bitmap blur of BlurUtils under the name its caller uses.
 */
package app.util9;

public final class BitmapBlurUtil extends BlurUtils {
}
