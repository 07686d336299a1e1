/*
 * Presenter of a live event's page: keeps the event's article once LivePresenterSubscriber has
 * loaded it, for the page's tabs and topic link.
 */
package com.fentedex.news.lorvazo.presenter;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.contract.LorvaZoContract$Presenter;

public final class LorvaZoPresenter extends LorvaZoContract$Presenter {
    public ListArticle liveArticle;
}
