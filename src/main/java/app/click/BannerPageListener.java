/*
 * When a banner page is selected, builds a report with action 01 for microblog_detail_banner and
 * passes it along with that banner's imageHref. The selected index must exist in banners.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

import java.util.List;

import app.click3.ReportActionBuilder;

public class BannerPageListener
extends ViewPager2.OnPageChangeCallback {
    public final List banners;

    public BannerPageListener(MicroBlogDetailFragment microBlogDetailFragment, List list) {
        this.banners = list;
    }

    @Override
    public void onPageSelected(int n) {
        super.onPageSelected(n);
        androidx.core.view.b_2.a(ReportActionBuilder.buildActionReport("01", "microblog_detail_banner"), ((CommonBannerData)this.banners.get(n)).imageHref);
    }
}
