/*
 * Loads an audio item's details and its recommended podcasts through the contract's model and
 * hands them to the PodcastView. Each request passes through a doOnNext consumer before reaching
 * this class's observer, and the static run methods let those consumers reject any response whose
 * bizCode is not 10000 by throwing BizCodeException. Every subscription is passed to
 * addDisposable. Every view call first checks that getView() is still non-null, since the view may
 * be gone when a response arrives.
 */
package com.fentedex.news.listening.presenter;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.listening.contract.ListenDetailContract$Presenter;

import app.dispatch4.ActionConsumer;
import app.podcast.ui.PodcastView;
import kotlin.jvm.internal.Intrinsics;
import app.util9.UiEventHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class ListenDetailPresenter extends ListenDetailContract$Presenter{

    @Override
    public void initData(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // UiEventHandler receives this presenter and runs on each response before the observer
        // below sees it.
        this.model.getAudioDetail(id).doOnNext(new UiEventHandler(this)).
                subscribe(new Observer<BaseResponse<AudioVO>>() {
                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Connection and unknown-host failures call showNetworkError, as does every
                        // other error.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            PodcastView view = getView();
                            if(view != null){
                                view.showNetworkError();
                            }
                        } else {
                            PodcastView view = getView();
                            if(view != null){
                                view.showNetworkError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        // The Disposable is passed to addDisposable as soon as the subscription
                        // starts, before any response arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AudioVO> listBaseResponse) {
                        Intrinsics.checkNotNullParameter(listBaseResponse, "listBaseResponse");
                        PodcastView podcastView = getView();
                        if(podcastView != null){
                            AudioVO audioVO = listBaseResponse.data;
                            // A response with data shows the audio. A response without data only
                            // hides the loading view.
                            if(audioVO != null){
                                podcastView.showAudio(audioVO);
                            }
                            if(listBaseResponse.data == null){
                                PodcastView view = getView();
                                if(view != null){
                                    view.hideLoading();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void recommendPodcast(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.model.recommendPodcasts(id)
                .doOnNext(new ActionConsumer(this))
                .subscribe(new Observer<BaseResponse<List<PodcastData>>>() {
                               @Override
                               public void onError(Throwable e) {
                                   Intrinsics.checkNotNullParameter(e, "e");
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   Intrinsics.checkNotNullParameter(d, "d");
                                   addDisposable(d);
                               }

                               @Override
                               public void onNext(BaseResponse<List<PodcastData>> listBaseResponse) {
                                   Intrinsics.checkNotNullParameter(listBaseResponse, "listBaseResponse");
                                   PodcastView podcastView = getView();
                                   if (podcastView != null) {
                                       List<PodcastData> podcastDataList = listBaseResponse.data;
                                       // A null list is skipped, but an empty list is still passed
                                       // to showPodcastList.
                                       if(podcastDataList != null){
                                           podcastView.showPodcastList(podcastDataList);
                                       }
                                   }
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    /**
     * An inner, non-static class, so each instance is created through a presenter, as in
     * listenDetailPresenter.new BizCodeException().
     */
    public final class BizCodeException extends Exception {
        public BizCodeException() {
        }
    }

    /**
     * Throws BizCodeException for any bizCode other than 10000, for example 10001; a bizCode of
     * 10000 returns normally. A null presenter is rejected first.
     */
    public static void checkInitDataBizCode(ListenDetailPresenter listenDetailPresenter,
                                                   BaseResponse baseResponse) throws BizCodeException {
        Intrinsics.checkNotNullParameter(listenDetailPresenter, "this$0");
        if (baseResponse.bizCode != 10000) {
            throw listenDetailPresenter.new BizCodeException();
        }
    }

    /**
     * Applies the same rule as checkInitDataBizCode to recommendation responses.
     */
    public static void checkRecommendBizCode(ListenDetailPresenter listenDetailPresenter,
                                                    BaseResponse baseResponse) throws BizCodeException {
        Intrinsics.checkNotNullParameter(listenDetailPresenter, "this$0");
        if (baseResponse.bizCode != 10000) {
           throw listenDetailPresenter.new BizCodeException();
        }
    }

    // Entry points used by the doOnNext consumers of recommendPodcast and initData.
    public static void runCheckRecommendBizCode(ListenDetailPresenter listenDetailPresenter,
                                                BaseResponse baseResponse) throws BizCodeException {
        // This is the only path to the private checkRecommendBizCode, and its BizCodeException
        // reaches the caller unchanged.
        checkRecommendBizCode(listenDetailPresenter, baseResponse);
    }

    public static void runCheckInitDataBizCode(ListenDetailPresenter listenDetailPresenter,
                                               BaseResponse baseResponse) throws BizCodeException {
        // This is the only path to the private checkInitDataBizCode, which the initData stream
        // relies on to reject bad bizCodes.
        checkInitDataBizCode(listenDetailPresenter, baseResponse);
    }
}
