/*
 * Shows a titled strip of recommended accounts to follow. It stays hidden until setData receives a
 * non-empty list. loadRecommend requests six entries, wraps a successful response in
 * FollowRecommendListData and hands it to a callback, and loadRecommendList routes that into
 * setData. setData installs a fresh adapter and forwards its more and follow actions to
 * clearListener. While attached the panel subscribes to FollowLabelEvent, and on detach it
 * disposes that subscription and raises the detached flag, which drops responses that arrive
 * later.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.dispatch.ApiFactory;
import app.click.ClickHandler;
import app.callback3.DataCallback;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.event.FollowLabelEvent;
import functions.RxFunctions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Flowable;
import reactive.Observer2;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public class FollowRecommendPanel extends ConstraintLayout {

    public TextView moreView;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ViewGroup rootView;
    public FollowRecommendListData data;
    public FollowRecommendListAdapter adapter;
    public FollowRecommendListAdapter.OnFollowActionListener clearListener;
    public ApiService apiService;
    public CompositeDisposable disposables;
    public String refer;

    /**
     * Set on detach and cleared on attach. Success responses check it, so data is not delivered to
     * a panel that has left the window.
     */
    public boolean detached;

    public FollowRecommendPanel(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        detached = false;

        apiService = ApiFactory.getService(ApiService.class);

        LayoutInflater.from(getContext()).inflate(R.layout.more_list_follow_recommend, this);

        rootView = findViewById(R.id.view_root);
        titleView = findViewById(R.id.textView);
        moreView = findViewById(R.id.tv_recommend_more);
        recyclerView = findViewById(R.id.ry_recommend);

        moreView.setOnClickListener(new ClickHandler(this));

        // Hidden until setData gets at least one entry.
        setVisibility(GONE);
    }

    /**
     * Item count reported when there is no data or no list.
     */
    public static final int DEFAULT_VALUE = 0;

    public void loadRecommend(int index, String lang,
                              String droppedTag,
                              final DataCallback<FollowRecommendListData> callback) {
        // reading the pool initializes the shared executor
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Always asks for 6 entries; index, lang and droppedTag are passed through unchanged.
        apiService.recommendFollows(index, 6, lang, droppedTag)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new Observer2<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> listFilterResponse) {
                        // Only bizCode 10000 counts as success. Any other code, or a detached
                        // panel, returns without calling either callback method, while onError
                        // below reports failures whether or not the panel is detached.
                        if (detached || listFilterResponse.bizCode != 10000) {
                            return;
                        }
                        // The language travels with the data object built from the response list.
                        FollowRecommendListData followRecommendListData = new FollowRecommendListData(lang);
                        followRecommendListData.setFollowLabelData(listFilterResponse.data);
                        if (callback != null) {
                            callback.onGetData(followRecommendListData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void loadRecommendList(int index, String lang) {
        // Failures are ignored, so the panel keeps whatever it showed before.
        loadRecommend(index, lang, null, new DataCallback<FollowRecommendListData>() {
            @Override
            public void onGetData(FollowRecommendListData followRecommendListData) {
                setData(followRecommendListData);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    public FollowRecommendListData getData() {
        return data;
    }

    public int getItemCount() {
        if (null == data || null == data.getFollowLabelData()) {
            return DEFAULT_VALUE;
        }
        return data.getFollowLabelData().size();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // Created again after each detach, because onDetachedFromWindow sets it to null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        Flowable events = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class);
        // reading the pool initializes the shared executor
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Events pass through IoSchedulerTransformer and go to a FollowConsumer for this
        // panel. Errors go to RxFunctions.ERROR_CONSUMER, and RequestMax handles the
        // subscription.
        disposables.add(
                events.compose(IoSchedulerTransformer.INSTANCE)
                        .subscribe(new FollowConsumer(this), RxFunctions.ERROR_CONSUMER,
                                RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE)
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        // Disposed and then set to null, so a later attach subscribes once instead of adding a
        // second subscription.
        EventBus.disposeQuietly(disposables);
        disposables = null;
    }

    public void setBackGroundColor(@ColorInt int color) {
        rootView.setBackgroundColor(color);
    }

    public void setClearListener(FollowRecommendListAdapter.OnFollowActionListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * A null argument only empties an existing adapter, leaving data and visibility as they were.
     * Data whose list is null is ignored completely, and an empty list hides the panel.
     */
    public void setData(FollowRecommendListData data) {
        if (null == data && null != adapter) {
            adapter.updateData(null);
        }
        if (null == data || null == data.getFollowLabelData()) {
            return;
        }
        this.data = data;
        if (data.getFollowLabelData().size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // A new adapter on every call, built with the refer value current at that moment, so
        // setRefer must come before setData to take effect.
        adapter = new FollowRecommendListAdapter(true,refer);
        recyclerView.setAdapter(adapter);
        adapter.updateData(data.getFollowLabelData());
        adapter.listener = new FollowRecommendListAdapter.OnFollowActionListener() {
            @Override
            public void onMoreClick() {
                // The panel hides itself before telling clearListener about the more click.
                setVisibility(GONE);
                if (null != clearListener) {
                    clearListener.onMoreClick();
                }
            }

            @Override
            public void onFollowClick(FollowLabelData followLabelData) {
                if (null != clearListener) {
                    clearListener.onFollowClick(followLabelData);
                }
            }
        };
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
