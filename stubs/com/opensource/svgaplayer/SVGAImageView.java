/*
 * Stand-in for the SVGA player, which no registry serves.
 */
package com.opensource.svgaplayer;

public class SVGAImageView extends android.widget.ImageView {
    public SVGAImageView(android.content.Context context) {
        super(context);
    }

    public SVGAImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
    }

    public void setCallback(Object p0) {
    }

    public void setLoops(int p0) {
    }

    public boolean b;

    public Object d;
}
