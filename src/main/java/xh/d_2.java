/*
 * The short name that the code gives SmartRefreshLayout's OnRefreshLoadMoreListener: both b_2 (I,
 * loading more) and c_2 (d1, refreshing).
 */
package xh;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface d_2 extends OnRefreshLoadMoreListener, b_2, c_2 {
}
