/*
 * Another name that the code gives SmartRefreshLayout's RefreshLayout (see rh.i_2); the app's
 * SmartRefreshLayout is one.
 */
package refresh;

public interface PullRefreshLayout extends rh.i_2 {
}
