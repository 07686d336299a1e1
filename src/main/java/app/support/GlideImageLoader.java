/*
 * Glide loads for the live-room screens: a picture by url into an image view, with or without
 * placeholder and error drawables, and a looping gif from the app's drawables. Like
 * app.util9.ImageLoader, a load is skipped for a context whose activity is already gone.
 */
package app.support;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.util9.ImageLoader;

public final class GlideImageLoader {

    private GlideImageLoader() {
    }

    public static boolean isContextValid(Context context) {
        return ImageLoader.isContextValid(context);
    }

    public static void loadImageIntoView(ImageView view, String url) {
        if (view != null && isContextValid(view.getContext())) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    public static void loadInto(ImageView view, String url) {
        loadImageIntoView(view, url);
    }

    public static void load(ImageView view, String url) {
        loadImageIntoView(view, url);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        if (view != null && isContextValid(context)) {
            Glide.with(context).load(url).into(view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        ImageLoader.loadImageWithPlaceholder(context, url, view, placeholder, error);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder, int error) {
        ImageLoader.loadImageWithPlaceholder(context, url, view, placeholder, error);
    }

    public static void loadGif(int resId, ImageView view) {
        if (view != null && isContextValid(view.getContext())) {
            Glide.with(view.getContext()).asGif().load(resId).into(view);
        }
    }
}
