/*
 * Glide loads for the news screens: an image with placeholder and error drawables, optionally
 * behind a blurred low-resolution "fuzzy" thumbnail, with transformations or a fixed size; images
 * for notification views; and small bitmap helpers. A load is skipped when its context belongs to
 * an activity that is already finishing or destroyed, because Glide refuses those.
 */
package app.util9;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.fentedex.common.BaseApp;

import java.io.File;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** False for no context, or one whose activity is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestBuilder<Drawable> request(Context context, String url, String thumbUrl, int placeholder, int error) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error));
        if (!TextUtils.isEmpty(thumbUrl)) {
            builder = builder.thumbnail(Glide.with(context).load(thumbUrl));
        }
        return builder;
    }

    public static void loadImageWithPlaceholders(ImageView view, String url, String thumbUrl, int placeholder, int error) {
        if (view != null && isContextValid(view.getContext())) {
            request(view.getContext(), url, thumbUrl, placeholder, error).into(view);
        }
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder, int error) {
        if (view != null && isContextValid(context)) {
            request(context, url, null, placeholder, error).into(view);
        }
    }

    public static void load(Context context, String url, ImageView view, int placeholder, int error) {
        loadImageWithPlaceholder(context, url, view, placeholder, error);
    }

    @SafeVarargs
    public static void load(Context context, String url, ImageView view, int placeholder, int error, Transformation<Bitmap>... transformations) {
        loadImageWithTransformations(context, url, view, placeholder, error, transformations);
    }

    @SafeVarargs
    public static void loadImageWithTransformations(Context context, String url, ImageView view, int placeholder, int error, Transformation<Bitmap>... transformations) {
        if (view != null && isContextValid(context)) {
            request(context, url, null, placeholder, error)
                    .apply(new RequestOptions().transform(transformations))
                    .into(view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        loadImageWithPlaceholder(context, url, view, placeholder, placeholder);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadImageWithPlaceholder(context, url, view, placeholder, error);
    }

    public static void loadImageWithThumbnail(Context context, String url, String thumbUrl, ImageView view) {
        if (view != null && isContextValid(context)) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            if (!TextUtils.isEmpty(thumbUrl)) {
                builder = builder.thumbnail(Glide.with(context).load(thumbUrl));
            }
            builder.into(view);
        }
    }

    public static void loadWithFuzzy(Context context, String url, String thumbUrl, ImageView view, int placeholder, int error) {
        if (view != null && isContextValid(context)) {
            request(context, url, thumbUrl, placeholder, error).into(view);
        }
    }

    public static void loadWebpImage(Context context, String url, String thumbUrl, ImageView view, int placeholder, int error) {
        loadWithFuzzy(context, url, thumbUrl, view, placeholder, error);
    }

    public static void loadImageWithPreview(Context context, String url, String thumbUrl, ImageView view, int placeholder, int error) {
        loadWithFuzzy(context, url, thumbUrl, view, placeholder, error);
    }

    /** Loads at most width x height pixels, for images far larger than their view. */
    public static void loadImageWithOverride(ImageView view, String url, String thumbUrl, int placeholder, int error, int width, int height) {
        if (view != null && isContextValid(view.getContext())) {
            request(view.getContext(), url, thumbUrl, placeholder, error)
                    .apply(new RequestOptions().override(width, height))
                    .into(view);
        }
    }

    /**
     * Loads the picture at width x height into the view viewId of a notification's RemoteViews and
     * posts the notification again under notificationId once it is there; rounded asks for 4 dp
     * corners.
     */
    public static void loadNotificationImage(Context context, String url, int width, int height, RemoteViews views, int viewId, int notificationId, Notification notification, boolean rounded) {
        if (views == null || notification == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions().override(width, height);
        if (rounded) {
            options = options.transform(new RoundedCorners(DensityUtils.dp2px(context, 4)));
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(url).apply(options)
                .into(new NotificationTarget(context, viewId, views, notification, notificationId));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A round grey avatar with the given letter in white, for an author without a logo. */
    public static Bitmap createLetterAvatar(Context context, String letter) {
        int size = DensityUtils.dp2px(context, 40);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFB0B8C4"));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(letter.toUpperCase(), size / 2f, baseline, paint);
        return bitmap;
    }

    /** The app's cache folder, on external storage when there is one. */
    public static String getCacheDirPath() {
        Context context = BaseApp.getAppContext2();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
