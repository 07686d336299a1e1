/*
 * Loads the image at a web address into an image view through Glide (nothing while the view's
 * context is gone).
 */
package imageloader

import android.widget.ImageView
import app.support.GlideImageLoader

fun ImageView.loadImage(url: String?) = GlideImageLoader.loadImageIntoView(this, url)
