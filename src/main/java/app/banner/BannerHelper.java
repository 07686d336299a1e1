/*
 * Configures a BannerViewPager for a list of CommonBannerData in one call. It attaches the pager
 * to the lifecycle, installs a CommonBannerViewPagerAdapter, and applies an interval and indicator
 * styling. It then supplies the data and listeners, and finally either starts the pager or hides
 * it. The interval comes from news preferences under "all_banner_loop_time", falling back to 3000.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.adapter.CommonBannerViewPagerAdapter;
import com.fentedex.news.data.CommonBannerData;
import com.google.android.gms.common.util.CollectionUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.List;

import app.util9.DensityUtils;
import app.util9.PrefsCache;

public class BannerHelper {

    /**
     * set up banner view pager
     */
    public static void setup(Context context, Lifecycle lifecycle,
                             @NonNull BannerViewPager<CommonBannerData> bannerViewPager,
                             BannerViewPager.b_2 pageClickListener,
                             ViewPager2.OnPageChangeCallback onPageChangeCallback,
                             List<CommonBannerData> list, boolean autoGone) {

        if (context == null && lifecycle == null) {
            return;
        }

        lifecycle.addObserver(bannerViewPager);
        bannerViewPager.j = new CommonBannerViewPagerAdapter(context);
        // set loop time to 3000 as default
        bannerViewPager.h(PrefsCache.getNewsPrefs().getInt("all_banner_loop_time", 3000));
        // set style
        bannerViewPager.h.a().l.b = 4;
        // Unchecked pages use white at alpha 0x99 (about 60% opacity); the checked page uses
        // opaque white.
        int uncheckedColor = Color.parseColor("#99FFFFFF");
        int checkedColor = Color.parseColor("#FFFFFF");
        fr.a_2 colorOptions = bannerViewPager.h.a().l;
        colorOptions.e = uncheckedColor;
        colorOptions.f = checkedColor;
        bannerViewPager.h.a().l.c = 4;
        // Sizes are converted from dp using the context's density, so 10 dp becomes 30 px on a
        // screen with density 3.0.
        int normalWidth = DensityUtils.dp2px(context, 3);
        int checkedWidth = DensityUtils.dp2px(context, 10);
        fr.a_2 widthOptions = bannerViewPager.h.a().l;
        widthOptions.i = normalWidth;
        widthOptions.j = checkedWidth;
        int height = DensityUtils.dp2px(context, 6);
        bannerViewPager.h.a().l.g = height;
        bannerViewPager.h.a().l.m = true;
        bannerViewPager.c(list);
        // The click listener goes to both the pager and its adapter, so the adapter installed
        // above also receives it.
        bannerViewPager.d = pageClickListener;
        BaseBannerAdapter<CommonBannerData> adapter = bannerViewPager.j;
        if (adapter != null) {
            adapter.c = pageClickListener;
        }
        // A null callback leaves any callback already on the pager in place.
        if (onPageChangeCallback != null) {
            bannerViewPager.k = onPageChangeCallback;
        }
        // A null or empty list hides the banner only when autoGone is set; otherwise its
        // visibility is left unchanged.
        if (CollectionUtils.isEmpty(list)) {
            if (autoGone) {
                bannerViewPager.setVisibility(View.GONE);
            }
        } else {
            //start auto to play
            bannerViewPager.setVisibility(View.VISIBLE);
            bannerViewPager.i();
        }
    }
}
