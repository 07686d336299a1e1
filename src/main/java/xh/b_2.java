/*
 * The short name that the code gives SmartRefreshLayout's OnLoadMoreListener: the code writes
 * I(layout), which the layout calls when the user pulls for loading more.
 */
package xh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import rh.i_2;

public interface b_2 extends OnLoadMoreListener {

    void I(@NonNull i_2 refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        I(i_2.of(refreshLayout));
    }
}
