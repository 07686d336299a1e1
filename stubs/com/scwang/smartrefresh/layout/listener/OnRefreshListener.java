/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry
 * serves; it stands over the served 2.x: told when the user pulls for refreshing.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rh.i_2;

public interface OnRefreshListener extends xh.c_2 {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void d1(i_2 refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
