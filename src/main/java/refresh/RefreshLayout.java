/*
 * Another name that the code gives SmartRefreshLayout's RefreshLayout (see rh.i_2); the app's
 * SmartRefreshLayout is one.
 */
package refresh;

public interface RefreshLayout extends rh.i_2 {
}
