/*
 * SmartRefreshLayout's OnRefreshListener under the code's name. Its implementations take the layout
 * under one of the names that the code gives it; the layout's onRefresh call reaches the one that
 * the implementation writes.
 */
package refreshlistener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshListener extends OnRefreshListener {

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout instanceof refresh.RefreshLayout) {
            onRefresh((refresh.RefreshLayout) refreshLayout);
        }
        if (refreshLayout instanceof refresh.PullRefreshLayout) {
            onRefresh((refresh.PullRefreshLayout) refreshLayout);
        }
        if (refreshLayout instanceof refresh.RefreshHost) {
            onRefresh((refresh.RefreshHost) refreshLayout);
        }
        if (refreshLayout instanceof refreshlayout.RefreshContainer) {
            onRefresh((refreshlayout.RefreshContainer) refreshLayout);
        }
        if (refreshLayout instanceof refreshapi.RefreshLayout) {
            onRefresh((refreshapi.RefreshLayout) refreshLayout);
        }
    }

    default void onRefresh(refresh.RefreshLayout refreshLayout) {
    }

    default void onRefresh(refresh.PullRefreshLayout refreshLayout) {
    }

    default void onRefresh(refresh.RefreshHost refreshLayout) {
    }

    default void onRefresh(refreshlayout.RefreshContainer refreshLayout) {
    }

    default void onRefresh(refreshapi.RefreshLayout refreshLayout) {
    }
}
