/*
 * One name for two listeners. Built on a BillingManager it is the billing client's purchases
 * listener: each updated purchase (or, with none, the bare result) goes to the manager's
 * purchaseUpdateCallback with the response code and debug message. Built on the friend-request
 * screen it is the list's load-more: the view model fetches the requests in one call, so a pull at
 * the bottom asks for the list again while more may come, and otherwise closes the footer with no
 * more data.
 */
package oo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.u_2;
import com.galviza.message.fragment.FriendReqListFragment;
import com.galviza.message.viewmodel.FriendsReqViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import billing3.BillingManager;

public final class BillingPurchaseListener implements OnLoadMoreListener, u_2 {
    public final FriendReqListFragment fragment;
    public final BillingManager manager;

    public BillingPurchaseListener(FriendReqListFragment fragment) {
        this.fragment = fragment;
        this.manager = null;
    }

    public BillingPurchaseListener(BillingManager manager) {
        this.fragment = null;
        this.manager = manager;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        FriendsReqViewModel viewModel = fragment.getViewModel();
        if (Boolean.FALSE.equals(viewModel.hasMore.getValue())) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        viewModel.refreshFriendsList();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        kotlin.jvm.functions.Function3<? super Integer, ? super Purchase, ? super String, kotlin.Unit> callback = manager.purchaseUpdateCallback;
        if (callback == null) {
            return;
        }
        if (purchases == null || purchases.isEmpty()) {
            callback.invoke(result.getResponseCode(), null, result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            callback.invoke(result.getResponseCode(), purchase, result.getDebugMessage());
        }
    }
}
