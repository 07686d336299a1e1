/*
 * Loads an image URL into an ImageView with Glide, showing defaultDrawable while it loads and
 * errorDrawable if the load fails.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {



  @Override
  public void load(Context context, String url, ImageView imageView, int defaultDrawable,
      int errorDrawable) {

      // A null context is rejected, and so is a finishing or destroyed Activity, because Glide
      // refuses to start loads for a destroyed activity. Any other Context is accepted.
      boolean isValid = false;
      if (context != null) {
          if (context instanceof Activity) {
              Activity activity = (Activity) context;
              isValid = !(activity.isFinishing() || activity.isDestroyed());
          } else {
              isValid = true;
          }
      }

      // If the check fails or the URL is null or empty, nothing is set on the view, not even the
      // placeholder.
      if (isValid && !TextUtils.isEmpty(url)) {
          // DiskCacheStrategy.ALL caches both the original data and the decoded result on disk.
          RequestOptions options = new RequestOptions()
                  .placeholder(defaultDrawable)
                  .error(errorDrawable)
                  .diskCacheStrategy(DiskCacheStrategy.ALL);

          Glide.with(context).load(url).apply(options).into(imageView);
      }
  }
}
