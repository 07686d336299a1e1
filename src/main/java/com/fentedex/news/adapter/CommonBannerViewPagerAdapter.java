/*
 * Binds banner pages for the zhpan banner library, loading each CommonBannerData image with Glide
 * into one of three target classes. The target is chosen by the item's banner type. Every page
 * uses the same layout, while getViewType hands the raw bannerType to the base adapter.
 */
package com.fentedex.news.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fentedex.news.data.CommonBannerData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.callback3.BannerImageFetchTarget;
import app.callback3.BannerImageLoadTarget;
import app.callback3.BannerImageTarget;
import app.util9.ImageLoader;

public class CommonBannerViewPagerAdapter extends BaseBannerAdapter {

    public final Context context;

    public CommonBannerViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBind(BaseViewHolder holder, Object data, int position, int pageSize) {
        CommonBannerData commonBannerData = (CommonBannerData) data;
        // Skips loading entirely when ImageLoader reports the context unusable, leaving the
        // holder's views untouched.
        if (!ImageLoader.isContextValid(this.context)) {
            return;
        }
        // FORYOU loads a bitmap with the ad placeholder for both loading and error, and caches
        // only the decoded resource on disk. PROFILE_ALBUM uses the profile default background for
        // errors and for a null URL. Every other type loads with no placeholder.
        switch (CommonBannerData.BannerType.getBannerType(commonBannerData.bannerType)) {
            case FORYOU: {
                RequestOptions requestOptions =
                        new RequestOptions()
                                .placeholder(R.drawable.feed_ad_load)
                                .error(R.drawable.feed_ad_load)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this.context)
                        .asBitmap()
                        .load(commonBannerData.imageUrl)
                        .apply(requestOptions)
                        .into(new BannerImageTarget(this, holder));

            }
            break;
            case PROFILE_ALBUM: {
                RequestBuilder builder = (RequestBuilder) Glide.with(this.context)
                        .load(commonBannerData.imageUrl)
                        .error(ContextCompat.getDrawable(this.context, R.drawable.profile_default_background));
                builder = (RequestBuilder) builder.fallback(ContextCompat.getDrawable(this.context, R.drawable.profile_default_background));
                builder.into(new BannerImageLoadTarget(this, holder));

            }
            break;
            default: {
                Glide.with(this.context)
                        .load(commonBannerData.imageUrl)
                        .into(new BannerImageFetchTarget(this, holder));
            }
            break;
        }
    }

    @Override
    public int getViewType(int position) {
        // Assumes mList holds CommonBannerData. The int bannerType is returned as it is, even
        // though getLayoutId gives the same layout for every type.
        return ((CommonBannerData) mList.get(position)).bannerType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.more_common_banner_item;
    }
}
