/*
 * A screen that both refreshes on a pull down and loads more at the end of its list
 * (SmartRefreshLayout's two listeners in one).
 */
package listener;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

public interface RefreshListener2 extends RefreshListener, LoadMoreListener {
}
