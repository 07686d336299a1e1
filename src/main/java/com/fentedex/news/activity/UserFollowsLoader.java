/*
 * A Runnable that fetches the user's followed labels and checks the business response. It unwraps
 * the data with ResultMapper instance0 and marks every label followed with FollowLabelMapper
 * instance0. It then replaces the shared FollowLabelCache and posts a FollowLabelEvent on the
 * EventBus.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.network.ApiService;
import app.dispatch.ApiFactory;
import app.config3.FollowLabelCache;
import app.event.FollowLabelEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util9.EventBus;
import app.util9.ResponseTransformer;

import java.util.List;

public class UserFollowsLoader implements Runnable {

    /**
     * The activity argument is accepted but not kept.
     */
    public UserFollowsLoader(MainActivity activity) {
    }

    @Override
    public void run() {

        ApiFactory.getService(ApiService.class)
                .userFollows(null, null)
                .compose(ResponseTransformer.transformer)
                .doOnNext(ResponseConsumer.CHECK_BIZ_RESPONSE)
                .map(ResultMapper.instance0)
                .map(FollowLabelMapper.instance0)
                .subscribe(new Observer<List<FollowLabelData>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FollowLabelData> followLabels) {
                // The cache is replaced before the event is posted, so subscribers receive the
                // event only after the new list is stored.
                FollowLabelCache.replaceFollowLabels(followLabels);
                // The event carries a new placeholder label with an empty id, not one of the
                // fetched labels.
                FollowLabelData dummy = new FollowLabelData();
                dummy.id = "";
                EventBus.Holder.INSTANCE.subject.onNext(new FollowLabelEvent(dummy));
            }

            // Errors are swallowed. The cache keeps its earlier labels and no event is posted.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
