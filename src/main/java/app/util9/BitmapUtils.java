/*
 * The bitmap blur of BlurUtils under the name its caller uses.
 */
package app.util9;

public final class BitmapUtils extends BlurUtils {
}
