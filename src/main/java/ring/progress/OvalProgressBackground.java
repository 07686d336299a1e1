/*
 * Draws a filled circle behind an image view and raises it with an elevation scaled to screen
 * density. Later color changes repaint that same oval instead of replacing the background.
 */
package ring.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

/**
 * An image view with a circular, elevated background.
 */
@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public class OvalProgressBackground extends ImageView {
    public int borderWidth;

    public OvalProgressBackground(Context context, final int cirColor) {
        super(context);
        final float density = getResources().getDisplayMetrics().density;
        // This is 3.5 dp in pixels, truncated by the cast: at density 2.0 it is 7, and at 1.5 it
        // is 5.
        borderWidth = (int) (3.5f * density);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        setElevation(density * 4f);
        circle.getPaint().setColor(cirColor);
        setBackground(circle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // The oval is recolored only while it is still the background; any other background leaves
        // the call without effect.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
