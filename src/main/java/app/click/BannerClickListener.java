/*
 * Handles a banner click on the micro blog detail fragment by building a button_click report for
 * microblog_detail_banner and opening the banner's imageHref through the UI router.
 */
package app.click;

import android.view.View;

import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import app.click3.ReportActionBuilder;
import app.util9.ServiceLocator;

public class BannerClickListener
implements BannerViewPager.b_2 {
    public final List banners;

    public BannerClickListener(MicroBlogDetailFragment microBlogDetailFragment, List list) {
        this.banners = list;
    }

    @Override
    public void g(View view, int n) {
        UIRouter router = (UIBusService)ServiceLocator.getService(UIBusService.class);
        // Without a registered UIBusService nothing happens, not even the report. The index n must
        // be within banners.
        if (router == null) return;
        androidx.core.view.b_2.a(ReportActionBuilder.buildActionReport("button_click", "microblog_detail_banner"), ((CommonBannerData)this.banners.get(n)).imageHref);
        router.openUri(((CommonBannerData)this.banners.get(n)).imageHref, null);
    }
}
