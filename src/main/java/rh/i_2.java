/*
 * The short name that the code gives SmartRefreshLayout's RefreshLayout, the layout that its
 * headers, footers and listeners are handed, with the short names of the calls that the code makes
 * on it: m finishRefresh(), l(success) finishRefresh(success), k(success) finishLoadMore(success),
 * j finishLoadMore(), l() finishLoadMoreWithNoMoreData(), i(noMore) setNoMoreData, i()
 * resetNoMoreData(), o(enabled) setEnableLoadMore, w setEnableOverScrollBounce, x setEnableAutoLoadMore, y
 * setEnableLoadMoreWhenContentNotFull, h autoRefresh(), z setOnLoadMoreListener, A
 * setOnRefreshLoadMoreListener, B setRefreshFooter, C setRefreshHeader. The app's
 * SmartRefreshLayout is one; of(layout) gives the layout as this type when it is one, else null.
 */
package rh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface i_2 extends RefreshLayout {

    static i_2 of(RefreshLayout layout) {
        return layout instanceof i_2 ? (i_2) layout : null;
    }

    default RefreshLayout m() {
        return finishRefresh();
    }

    default RefreshLayout l(boolean success) {
        return finishRefresh(success);
    }

    default RefreshLayout k(boolean success) {
        return finishLoadMore(success);
    }

    default RefreshLayout j() {
        return finishLoadMore();
    }

    default RefreshLayout l() {
        return finishLoadMoreWithNoMoreData();
    }

    default RefreshLayout i(boolean noMoreData) {
        return setNoMoreData(noMoreData);
    }

    default RefreshLayout i() {
        return resetNoMoreData();
    }

    default RefreshLayout o(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    default RefreshLayout w(boolean enabled) {
        return setEnableOverScrollBounce(enabled);
    }

    default RefreshLayout x(boolean enabled) {
        return setEnableAutoLoadMore(enabled);
    }

    default RefreshLayout y(boolean enabled) {
        return setEnableLoadMoreWhenContentNotFull(enabled);
    }

    default boolean h() {
        return autoRefresh();
    }

    default RefreshLayout z(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    default RefreshLayout A(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    default RefreshLayout B(RefreshFooter footer) {
        return setRefreshFooter(footer);
    }

    default RefreshLayout C(RefreshHeader header) {
        return setRefreshHeader(header);
    }
}
