/*
 * Glide target bound to a single banner holder. It copies a loaded drawable into that holder's
 * common_banner_image view and keeps no reference to the adapter.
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

public class BannerImageFetchTarget extends CustomTarget {
    public final BaseViewHolder holder;

    public BannerImageFetchTarget(CommonBannerViewPagerAdapter adapter, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The load must produce a Drawable, or the cast fails.
        Drawable drawable = (Drawable) resource;
        View view = this.holder.M(com.galviza.britenex.R.id.common_banner_image);
        // The instanceof check also covers a null lookup result, so a missing view is skipped
        // quietly.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
