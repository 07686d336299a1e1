/*
 * Shows an item's ads as a banner carousel. bindData rebuilds bannerData from data.ads, skipping
 * ads that are not available and copying each ad's link, image and time window into a
 * CommonBannerData. It then passes the fragment's context and lifecycle, the pager, two callbacks
 * and the list to BannerHelper.setup. The click callback reports "button_click" and opens the ad
 * link through the UI router, and the page callback reports action "01" for each page that is
 * selected.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.AdsListData;
import app.callback3.ArticleListView;
import app.util9.ServiceLocator;
import app.banner.BannerHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.Ads;
import com.fentedex.news.data.CommonBannerData;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of ads displayed in the news list.
 *
 */

public class ListAdViewHolder extends BaseViewHolder<AdsListData> {
    public BannerViewPager<CommonBannerData> bannerViewPager;
    /**
     * This list is reused across binds and cleared at the start of each one, so banners from an
     * earlier item never remain.
     */
    public final List<CommonBannerData> bannerData = new ArrayList<>();

    public ListAdViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                            @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        bannerViewPager = itemView.findViewById(R.id.list_ad_banner);
    }

    @Override
    public void bindData() {
        // If the layout has no banner view there is nothing to bind.
        if (bannerViewPager == null) {
            return;
        }
        bannerData.clear();
        final List<Ads> shownAds = new ArrayList<>();

        for (Ads ads : item.ads) {
            if (!ads.isAvailable()) {
                continue;
            }
            CommonBannerData commonBannerData = new CommonBannerData();
            // The ad's link URL also serves as the banner id, and every banner is given the FORYOU
            // flag bit as its type.
            commonBannerData.bannerId = ads.linkUrl;
            commonBannerData.imageUrl = ads.imgUrl;
            commonBannerData.startTime = ads.startTime;
            commonBannerData.endTime = ads.endTime;
            commonBannerData.bannerType = CommonBannerData.BannerType.FORYOU.getFlagBit();
            bannerData.add(commonBannerData);
            shownAds.add(ads);
        }

        // When no ad is available, setup is skipped and the pager is only emptied.
        if (bannerData.isEmpty()) {
            bannerViewPager.refreshData(bannerData);
            return;
        }

        BannerHelper.setup(fragment.getContext(), fragment.getLifecycle(),
                bannerViewPager, new BannerViewPager.b_2() {
                    @Override
                    public void g(View view, int position) {
                        // The callback looks up the ad by page position in the shown ads; any
                        // exception, such as an index out of range, is caught and printed so it
                        // does not crash the list.
                        try {
                            Ads ads = shownAds.get(position);
                            UIRouter uiRouter = ServiceLocator.getService(UIBusService.class);
                            // The click is reported before the link opens, and both happen only
                            // when the ad and the router are non-null.
                            if (ads != null && uiRouter != null) {
                                AnalyticsReporter.report(new Report.Builder().action("button_click")
                                        .actionParam(ListAdViewHolder.this.channelId)
                                        .refer("feed_list_ad")
                                        .itemId(ads.linkUrl)
                                        .build());
                                uiRouter.openUri(ads.linkUrl, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        try {
                            // A null ad here throws inside the try and is only printed, so no
                            // report is sent for that page.
                            Ads ads = shownAds.get(position);
                            AnalyticsReporter.report(new Report.Builder().action("01")
                                    .actionParam(ListAdViewHolder.this.channelId)
                                    .refer("feed_list_ad")
                                    .itemId(ads.linkUrl)
                                    .build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, bannerData, false);
    }

    /**
     * Payload updates are ignored; only a full bind rebuilds the banner.
     */
    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {

    }
}
