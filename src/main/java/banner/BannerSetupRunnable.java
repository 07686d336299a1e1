/*
 * Posted on a banner view: shows the given pages on it (none for a null list) and restarts its
 * turning, once the view's pending layout has run.
 */
package banner;

import com.zhpan.bannerview.BannerViewPager;

import java.util.Collections;
import java.util.List;

public final class BannerSetupRunnable implements Runnable {
    public final BannerViewPager banner;
    public final List<?> pages;

    public BannerSetupRunnable(BannerViewPager banner, List<?> pages) {
        this.banner = banner;
        this.pages = pages;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        banner.refreshData(pages == null ? Collections.emptyList() : (List) pages);
    }
}
