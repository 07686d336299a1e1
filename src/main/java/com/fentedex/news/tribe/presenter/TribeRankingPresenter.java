/*
 * Adds to TribeRankingPresenterBase only a static viewOf helper, which returns the given
 * presenter's getView() result typed as TribeListView.
 */
package com.fentedex.news.tribe.presenter;

import com.fentedex.news.tribe.contract.TribeHomePageContract$TribeRankingPresenterBase;

import app.tribe.view.TribeListView;

public final class TribeRankingPresenter extends TribeHomePageContract$TribeRankingPresenterBase {

    public static final TribeListView viewOf(TribeRankingPresenter tribeRankingPresenter) {
        return tribeRankingPresenter.getView();
    }

}
