/*
 * Contract for loading a URL into an ImageView, with a placeholder drawable and an error drawable.
 */
package app.imageload;

import android.content.Context;
import android.widget.ImageView;

@Deprecated
public interface ImageLoader {
  void load(Context context, String url, ImageView imageView, int defaultDrawable,
      int errorDrawable);
}
