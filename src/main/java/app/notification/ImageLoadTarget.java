/*
 * Glide target that reports the end of an image download by broadcast. The
 * "FINISH_LOAD_IMG_ACTION" broadcast is limited to this app's package and always carries the
 * requested url. It carries the local file path only when the load succeeded, so receivers can
 * tell a failure by the missing path.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageLoadTarget extends CustomTarget {

    public final Context context;
    public final String url;

    public ImageLoadTarget(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The load must be requested as a file; any other resource type makes this cast throw.
        File file = (File) resource;
        Intent broadcast = new Intent("FINISH_LOAD_IMG_ACTION");
        broadcast.setPackage(this.context.getPackageName());
        broadcast.putExtra("extra_img_path", file.getAbsolutePath());
        broadcast.putExtra("EXTRA_IMG_URL", url);
        context.sendBroadcast(broadcast);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Intent b = new Intent("FINISH_LOAD_IMG_ACTION");
        b.setPackage(context.getPackageName());
        b.putExtra("EXTRA_IMG_URL", url);
        context.sendBroadcast(b);
    }

    /**
     * No view or bitmap is held, so nothing has to be released here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
