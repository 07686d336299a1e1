/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry
 * serves; it stands over the served 2.x (com.scwang.smart.refresh.layout): the layout as the 1.x
 * listeners are handed it.
 */
package com.scwang.smartrefresh.layout.api;

import rh.i_2;

public interface RefreshLayout extends i_2 {
}
