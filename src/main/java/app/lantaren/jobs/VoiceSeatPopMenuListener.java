/*
 * Click listener for one entry of the voice seat pop-up menu. The index fixed at construction
 * decides which menu id is passed to the PopMenuItemListener, and then the popup is dismissed. One
 * instance is made per entry, so the index must match that entry's position in the menu.
 */
package app.lantaren.jobs;

import android.view.View;

import com.galviza.britenex.R;

import app.widget.MeasuredPopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSeatPopMenuListener implements View.OnClickListener {

    public final PopMenuItemListener handler;
    public final MeasuredPopupWindow popMenu;
    /**
     * Maps 0 to menu_stand_up, 1 to menu_switch, 2 to menu_unlock, 3 to menu_lock, and any other
     * value to menu_share.
     */
    public final int index;

    public VoiceSeatPopMenuListener(PopMenuItemListener handler, MeasuredPopupWindow popMenu, int index) {
        this.index = index;
        this.handler = handler;
        this.popMenu = popMenu;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs the same steps: check the popup, notify the handler if there is one,
        // then dismiss.
        switch (index) {
            case 0: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                // A null popMenu fails here before the handler is notified, while a null handler
                // only skips the notification and still dismisses.
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_stand_up);
                }

                // Dismissal comes after the callback, so the handler runs while the popup is still
                // visible.
                popMenu.dismiss();
                return;
            }
            case 1: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_switch);
                }

                popMenu.dismiss();
                return;
            }
            case 2: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_unlock);
                }

                popMenu.dismiss();
                return;
            }
            case 3: {
                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_lock);
                }

                popMenu.dismiss();
                return;
            }
            // Any index outside 0 to 3, including negative ones, selects menu_share. Lock and
            // unlock use swapped indexes compared with PopMenuClickListener, so the two must not
            // be mixed up when menus are edited.
            default: {

                PopMenuItemListener handler = (PopMenuItemListener) this.handler;
                MeasuredPopupWindow popMenu = (MeasuredPopupWindow) this.popMenu;
                Intrinsics.checkNotNullParameter(popMenu, "$popMenu");
                if (handler != null) {
                    handler.onMenuClick(R.id.menu_share);
                }

                popMenu.dismiss();
                return;
            }
        }
    }
}
