/*
 * Glide target that places a finished drawable into the banner image view of one banner holder.
 * The adapter argument is not kept, and clearing the load leaves the view unchanged.
 */
package app.callback3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.adapter.CommonBannerViewPagerAdapter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerImageLoadTarget extends CustomTarget {

    public final BaseViewHolder holder;

    public BannerImageLoadTarget(CommonBannerViewPagerAdapter adapter, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast assumes the request loads a Drawable. Any other resource type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) resource;
        View view = this.holder.M(com.galviza.britenex.R.id.common_banner_image);
        // Nothing is set when the lookup returns null or a view that is not an ImageView.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
