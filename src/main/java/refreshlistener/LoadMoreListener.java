/*
 * SmartRefreshLayout's OnLoadMoreListener under the code's name. Its implementations take the
 * layout under one of the names that the code gives it; the layout's onLoadMore call reaches the
 * one that the implementation writes.
 */
package refreshlistener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener {

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout instanceof refresh.RefreshLayout) {
            onLoadMore((refresh.RefreshLayout) refreshLayout);
        }
        if (refreshLayout instanceof refresh.PullRefreshLayout) {
            onLoadMore((refresh.PullRefreshLayout) refreshLayout);
        }
        if (refreshLayout instanceof refresh.RefreshHost) {
            onLoadMore((refresh.RefreshHost) refreshLayout);
        }
        if (refreshLayout instanceof refreshlayout.RefreshContainer) {
            onLoadMore((refreshlayout.RefreshContainer) refreshLayout);
        }
        if (refreshLayout instanceof refreshapi.RefreshLayout) {
            onLoadMore((refreshapi.RefreshLayout) refreshLayout);
        }
    }

    default void onLoadMore(refresh.RefreshLayout refreshLayout) {
    }

    default void onLoadMore(refresh.PullRefreshLayout refreshLayout) {
    }

    default void onLoadMore(refresh.RefreshHost refreshLayout) {
    }

    default void onLoadMore(refreshlayout.RefreshContainer refreshLayout) {
    }

    default void onLoadMore(refreshapi.RefreshLayout refreshLayout) {
    }
}
