/*
 * The short name that the code gives SmartRefreshLayout's OnRefreshListener: the code writes
 * d1(layout), which the layout calls when the user pulls for refreshing.
 */
package xh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rh.i_2;

public interface c_2 extends OnRefreshListener {

    void d1(@NonNull i_2 refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        d1(i_2.of(refreshLayout));
    }
}
