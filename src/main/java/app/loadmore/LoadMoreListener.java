/*
 * SmartRefreshLayout's OnLoadMoreListener for screens that take the layout as the 1.x
 * RefreshLayout: the layout's onLoadMore call reaches the onLoadMore the screen writes.
 */
package app.loadmore;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener {

    void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (refreshLayout instanceof com.scwang.smartrefresh.layout.api.RefreshLayout) {
            onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) refreshLayout);
        }
    }
}
