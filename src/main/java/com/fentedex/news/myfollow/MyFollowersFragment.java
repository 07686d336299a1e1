/*
 * Shows a paged list of one user's followers (ARG_USER_ID argument), loaded twenty at a time from
 * ApiService.userFollowers. loadData asks for the page after pageCursor ("first" for the first
 * one) and FollowersSubscriber appends it; a refresh starts again from the first page.
 */
package com.fentedex.news.myfollow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.base.BaseRefreshFragment;
import com.fentedex.news.follow.FollowRecommendAdapter;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.ApiFactory;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.myfollow.subscriber.FollowersSubscriber;
import app.ui.CustomToast;
import app.util9.ResponseTransformer;

public class MyFollowersFragment extends BaseRefreshFragment {
    public String userId;
    public String pageCursor = "first";
    public final List<FollowLabelData> followers = new ArrayList<>();
    public FollowRecommendAdapter adapter;

    public static MyFollowersFragment newInstance(String userId) {
        MyFollowersFragment fragment = new MyFollowersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("ARG_USER_ID");
        }
    }

    @Override
    public void initView(View rootView) {
        adapter = new FollowRecommendAdapter(getActivity(), followers, "my_followers");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        pageCursor = "first";
        followers.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    @Override
    public void loadData() {
        ApiFactory.getService(ApiService.class).userFollowers(userId, pageCursor, 20)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new FollowersSubscriber(this));
    }

    public static void switchState(MyFollowersFragment fragment, Class<?> state) {
        if (fragment.loadManager != null) {
            fragment.loadManager.layout.showState(state);
        }
    }

    /**
     * With nothing listed the error fills the page; otherwise a toast tells of it and the list
     * stays. Either way the refresh or load-more in progress ends.
     */
    public static void showError(MyFollowersFragment fragment, @Nullable Throwable e, boolean loadMore) {
        if (fragment.followers.isEmpty()) {
            switchState(fragment, e instanceof ConnectException ? NetworkErrorState.class : OopsEmptyState.class);
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                String message = BaseApp.getAppContext().getString(e instanceof ConnectException ? R.string.no_connect : R.string.time_out);
                CustomToast.showNormalToast(context, message, Toast.LENGTH_LONG).show();
            }
        }
        if (loadMore) {
            fragment.refreshLayout.finishLoadMore(true);
        } else {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
