/*
 * Makes every request started from this manager a GlideRequestBuilder, so callers get the app's
 * builder type without casting. The override of as() is the one place builders are created.
 * Glide's inherited asBitmap, asDrawable, load and download methods obtain their builders through
 * as(), which is why the narrowing casts in the other overrides succeed. setRequestOptions makes
 * sure the options handed to Glide are GlideRequestOptions, and the default-option methods return
 * this manager for chaining.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.audiolive.common.glide.GlideRequestBuilder;
import com.galviza.audiolive.common.glide.GlideRequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回 GlideRequestBuilder 的 RequestManager
 */
@SuppressWarnings({"TypeParameterHidesVisibleType", "unused"})
public class AppRequestManager extends RequestManager {

    // Glide's RequestManager constructor calls setRequestOptions with the default options before
    // this constructor returns. The override below therefore runs on a partly built object and
    // must not rely on any field added to this class.
    public AppRequestManager(
        @NonNull Glide glide,
        @NonNull Lifecycle lifecycle,
        @NonNull RequestManagerTreeNode treeNode,
        @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    @CheckResult
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder comes from here, paired with this manager, the Glide instance and the
        // context. Changing the class built here changes the type that all the casts below depend
        // on.
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The base asBitmap calls as(Bitmap.class) and applies bitmap decode options to that same
        // builder, so the object returned is the GlideRequestBuilder made above and the cast
        // holds.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes through asDrawable() and then calls load on that builder, so it
        // returns a Drawable GlideRequestBuilder. A null model is passed on to Glide unchanged.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(
        @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        // downloadOnly builds a File request through as(File.class) with download-only options,
        // and download(model) calls it and then loads the model. Both casts rely on the same as()
        // override.
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Taking the manager's monitor here is reentrant with the base method's own
        // synchronization. The base method returns this manager, so the cast is for chaining.
        synchronized (this) {
            return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        synchronized (this) {
            return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Unlike the two methods above, no lock is taken here. The result is again this manager.
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideRequestOptions are stored as given. Any other
        // RequestOptions, including the defaults passed during construction, is handed to
        // applyOptions on a new GlideRequestOptions first, so later builders see the app's option
        // type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(toSet));
        }
    }

}
