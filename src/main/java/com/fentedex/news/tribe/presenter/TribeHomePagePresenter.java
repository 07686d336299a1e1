/*
 * Presenter of a tribe's home page. The page asks the model for the tribe, its hall of fame and
 * its banners; the observers store the answers here (homePageData, fameInfo) and draw them on the
 * view, and the page's buttons read the loaded tribe back through getTribeInfo.
 */
package com.fentedex.news.tribe.presenter;

import com.fentedex.news.tribe.contract.TribeHomePageContract$Presenter;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeHomePageData;
import com.fentedex.news.tribe.data.TribeInfo;

public final class TribeHomePagePresenter extends TribeHomePageContract$Presenter {
    public TribeHomePageData homePageData;
    public TribeFameInfo fameInfo;

    /**
     * Null until the home page data with its tribe has arrived.
     */
    public TribeInfo getTribeInfo() {
        return homePageData == null ? null : homePageData.info;
    }
}
