/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGADynamicEntity under the name the code gives it, the texts and images to put into named
 * sprites. The code makes an empty one; the stand-in draws no sprites, so it only keeps them.
 */
package vg;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class SvgaDynamicEntity {
    public final Map<String, Bitmap> images = new HashMap<>();
    public final Map<String, String> texts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicText(String text, String forKey) {
        texts.put(forKey, text);
    }
}
