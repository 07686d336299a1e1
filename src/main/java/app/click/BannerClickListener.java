/*
 * Handles a banner click on the micro blog detail fragment (a button_click report for
 * microblog_detail_banner) or on a tribe page's header (activity_banner_click for tribe_detail):
 * the report is sent and the banner's imageHref opened through the UI router.
 */
package app.click;

import android.view.View;

import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import app.click3.ReportActionBuilder;
import app.util9.ServiceLocator;

public class BannerClickListener
implements BannerViewPager.b_2 {
    public final List banners;
    // The report's action and refer: a detail page's banner and a tribe page's header banner.
    public final String action;
    public final String refer;

    public BannerClickListener(MicroBlogDetailFragment microBlogDetailFragment, List list) {
        this.banners = list;
        this.action = "button_click";
        this.refer = "microblog_detail_banner";
    }

    public BannerClickListener(TribeHomePageActivity tribeHomePageActivity, List list) {
        this.banners = list;
        this.action = "activity_banner_click";
        this.refer = "tribe_detail";
    }

    @Override
    public void g(View view, int n) {
        UIRouter router = (UIBusService)ServiceLocator.getService(UIBusService.class);
        // Without a registered UIBusService nothing happens, not even the report. The index n must
        // be within banners.
        if (router == null) return;
        androidx.core.view.b_2.a(ReportActionBuilder.buildActionReport(action, refer), ((CommonBannerData)this.banners.get(n)).imageHref);
        router.openUri(((CommonBannerData)this.banners.get(n)).imageHref, null);
    }
}
