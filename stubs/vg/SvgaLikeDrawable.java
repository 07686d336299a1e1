/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its
 * SVGADrawable(videoItem, dynamicEntity) under the name the code gives it. The sprites are not
 * rendered: it is a transparent drawable of the movie's view-box size.
 */
package vg;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SvgaLikeDrawable extends Drawable {
    public final PlaybackProgress videoItem;
    public final SvgaDynamicEntity dynamicItem;

    public SvgaLikeDrawable(PlaybackProgress videoItem, SvgaDynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem != null && videoItem.viewBoxWidth > 0 ? Math.round(videoItem.viewBoxWidth) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem != null && videoItem.viewBoxHeight > 0 ? Math.round(videoItem.viewBoxHeight) : -1;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
