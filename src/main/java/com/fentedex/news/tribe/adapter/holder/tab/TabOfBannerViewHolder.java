/*
 * Displays the tribe tab's banner carousel and reports banner views and taps. bindData hides
 * the whole item when there is no data or no banners. Otherwise BannerHelper.setup connects the
 * pager to the activity lifecycle, the banner list, a click handler and a page callback. Both
 * callbacks read item.bannerList when they fire and use the pager position as the list index, so
 * they follow whatever data is bound to this holder at that moment.
 */
package com.fentedex.news.tribe.adapter.holder.tab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.callback3.ArticleListView;
import app.banner.BannerHelper;
import app.click3.ReportActionBuilder;
import app.util9.ServiceLocator;

import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.data.TribeTabData;
import com.google.android.gms.common.util.CollectionUtils;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class TabOfBannerViewHolder extends BaseViewHolder<TribeTabData> {
    public static final int DEFAULT_VALUE = 0;

    public BannerViewPager<CommonBannerData> bannerViewPager;

    public TabOfBannerViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        bannerViewPager = itemView.findViewById(R.id.tribe_tab_banner);
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        super.bindPayloads(position, presenter, payloads);
    }

    @Override
    public void bindData() {
        if (item == null || CollectionUtils.isEmpty(item.bannerList)) {
            // GONE removes the row's space from the list as well as hiding it.
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        BannerHelper.setup(
                itemView.getContext(),
                activity.getLifecycle(),
                bannerViewPager,
                new BannerViewPager.b_2() {
                    @Override
                    public void g(View view, int position) {
                        // The service is looked up on each tap; without it the tap neither reports
                        // nor navigates.
                        UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
                        if (uiBusService != null) {
                            // The click report is built with the "activity_banner_click" action
                            // and the "tribe_tab" refer. It is passed to b_2.a together with the
                            // tapped banner's imageHref before the link opens.
                            Report.Builder action = ReportActionBuilder.buildActionReport("activity_banner_click", "tribe_tab");
                            b_2.a(action, item.bannerList.get(position).imageHref);
                            uiBusService.openUri(item.bannerList.get(position).imageHref, null);
                        }
                    }
                },
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Each page selection builds an "activity_banner_show" report for the
                        // banner now on screen, so swiping through three banners builds three
                        // reports.
                        Report.Builder action = ReportActionBuilder.buildActionReport("activity_banner_show", "tribe_tab");
                        b_2.a(action, item.bannerList.get(position).imageHref);
                    }
                },
                item.bannerList,
                true
        );
    }


}
