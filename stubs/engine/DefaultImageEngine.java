/*
 * Stand-in for Matisse's Glide image engine (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: loads the picker's thumbnails with Glide.
 */
package engine;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DefaultImageEngine {
    /** Shows the picture or video frame at the uri, cropped to a square of resize pixels. */
    public void loadThumbnail(ImageView imageView, int resize, Uri uri) {
        Glide.with(imageView).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
