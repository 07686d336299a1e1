/*
 * A loaded ad image, shown by putting it into image views.
 */
package app.ad.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AdImage {
    public final Drawable drawable;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
    }

    public void into(ImageView view) {
        view.setImageDrawable(drawable);
    }
}
