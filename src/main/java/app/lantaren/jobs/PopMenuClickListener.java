/*
 * Click listener for one entry of a room pop-up menu. The index fixed at construction picks which
 * menu id is passed to the PopMenuItemListener, and then the popup is dismissed. One instance is
 * made per entry, so the index must match that entry's position.
 */
package app.lantaren.jobs;

import android.view.View;

import com.galviza.britenex.R;

import app.widget.MeasuredPopupWindow;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间弹窗菜单点击
 */
public final class PopMenuClickListener implements View.OnClickListener {

    public final PopMenuItemListener handler;
    public final MeasuredPopupWindow popMenu;
    /**
     * Maps 0 to menu_take, 1 to menu_profile, 2 to menu_lock, 3 to menu_theme, and any other value
     * to menu_unlock.
     */
    public final int index;

    public PopMenuClickListener(PopMenuItemListener handler, MeasuredPopupWindow popMenu, int index) {
        this.index = index;
        this.handler = handler;
        this.popMenu = popMenu;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs the same steps in the same order: check the popup, notify the handler
        // if there is one, then dismiss.
        switch (index) {
            case 0: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                // A null popMenu fails here before anything is notified, while a null handler only
                // skips the notification.
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_take);
                }
                // Dismissal comes after the callback, so the handler runs while the popup is still
                // showing.
                popMenu.dismiss();
                return;
            }
            case 1: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_profile);
                }
                popMenu.dismiss();
                return;
            }
            case 2: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_lock);
                }
                popMenu.dismiss();
                return;
            }

            case 3: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_theme);
                }
                popMenu.dismiss();
                return;
            }
            // Every index outside 0 to 3, including negative ones, selects menu_unlock. The order
            // also differs from VoiceSeatPopMenuListener, where 2 unlocks and 3 locks.
            default: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_unlock);
                }
                popMenu.dismiss();
                return;
            }

        }
    }
}
