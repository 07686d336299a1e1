/*
 * Blurs a bitmap with a stack blur of the given radius in pixels (box blurs of growing then
 * shrinking weight, run along the rows and then the columns). With canReuseInBitmap the source is
 * blurred in place; otherwise a copy is.
 */
package app.util9;

import android.graphics.Bitmap;

public class BlurUtils {

    protected BlurUtils() {
    }

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, w, h, radius, true);
        blurPass(pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass of a triangle-weighted average over 2 * radius + 1 neighbours, clamped at the edges. */
    private static void blurPass(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * w + i : i * w + l];
            }
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0, sum = 0;
                for (int k = -radius; k <= radius; k++) {
                    int p = line[Math.min(length - 1, Math.max(0, i + k))];
                    int weight = radius + 1 - Math.abs(k);
                    a += (long) ((p >>> 24) & 0xff) * weight;
                    r += (long) ((p >> 16) & 0xff) * weight;
                    g += (long) ((p >> 8) & 0xff) * weight;
                    b += (long) (p & 0xff) * weight;
                    sum += weight;
                }
                int blurred = (int) (a / sum) << 24 | (int) (r / sum) << 16 | (int) (g / sum) << 8 | (int) (b / sum);
                pixels[horizontal ? l * w + i : i * w + l] = blurred;
            }
        }
    }
}
