/*
 * Glide target that puts a loaded bitmap into the banner image view of the view holder it keeps.
 * The adapter argument is not stored.
 */
package app.callback3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.adapter.CommonBannerViewPagerAdapter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerImageTarget extends CustomTarget<Bitmap> {
    public final BaseViewHolder holder;

    public BannerImageTarget(CommonBannerViewPagerAdapter adapter, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The view is looked up by id through the holder on every load, and the cast requires that
        // id to be an ImageView.
        ImageView imageView = (ImageView) holder.M(R.id.common_banner_image);
        imageView.setImageBitmap(resource);
    }


}
