/*
 * Glide target handed the splash ad image that SplashAdObserver requests; its constructor and both
 * callbacks do nothing, so the loaded drawable is neither shown nor kept here.
 */
package app.config3;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AdImageTarget extends CustomTarget<Drawable> {

    public AdImageTarget(SplashAdObserver observer) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition transition) {
    }
}
