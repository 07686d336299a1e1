/*
 * The screen side of the Lannetro short-video list's MVP contract (LannetroListFragment); its
 * presenter reaches the screen through the concrete class.
 */
package mvp;

import com.fentedex.common.mvpbase.BaseView;

public interface ListView extends BaseView {
}
