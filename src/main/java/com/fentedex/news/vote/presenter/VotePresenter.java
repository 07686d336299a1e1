/*
 * Loads one vote's details and hands them to the attached view. The presenter keeps the
 * subscription so it can be disposed with the presenter, and it keeps the last good VoteData. A
 * business code other than 10000, or missing options, only hides the loading indicator. Request
 * errors pick an empty, loading or error display by the kind of failure.
 */
package com.fentedex.news.vote.presenter;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.vote.contract.VoteContract$Presenter;

import app.dispatch.ApiFactory;

import app.util9.NetworkUtils;
import app.util9.ResponseTransformer;

import app.vote.VoteView;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class VotePresenter extends VoteContract$Presenter {

    /**
     * Set only after a successful response that has options; failed loads leave the previous
     * value.
     */
    public VoteData voteData;

    public void loadVoteDetail(String voteId) {
        ApiFactory.getService(ApiService.class).voteDetail(voteId)
                .compose(ResponseTransformer.transformer)
                .subscribe(new Observer2<BaseResponse<VoteData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the subscription with the presenter ties its lifetime to the
                        // presenter's disposables.
                        VotePresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<VoteData> response) {
                        final VoteView view = getView();
                        if (view == null) return;

                        // 10000 is the only business code treated as success.
                        if (response.bizCode != 10000) {
                            view.hideLoading();
                            return;
                        }

                        final VoteData data = response.data;
                        // A vote without options is not shown; the view keeps whatever it
                        // displayed before, minus the loading indicator.
                        if (data == null || data.getOptions() == null) {
                            view.hideLoading();
                            return;
                        }
                        voteData = data;
                        view.showVote(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        final VoteView view = getView();
                        if (view == null) return;

                        // Network exceptions are tested before timeouts, so a throwable matching
                        // both shows the empty view.
                        if (NetworkUtils.isNetworkException(throwable)) {
                            view.showEmptyView();
                        } else if (NetworkUtils.isTimeoutException(throwable)) {
                            view.showLoading();
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
