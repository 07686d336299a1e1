/*
 * Places a TitleBarFragment into a container, through either a fragment's child fragment manager
 * or an activity's support fragment manager, and replaces whatever the container held. The mask
 * argument chooses which parameters fall back to their defaults.
 */
package titlebar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galviza.britenex.R;
import com.galviza.ui_component.titleBar.TitleBarFragment;

public final class TitleBarUtils {

    // Bits 1, 2 and 4 of mask replace the first three arguments with their defaults.
    public static void addTitleBar(Fragment fragment, int containerId, String title, boolean isReturn,
            int mask) {
        // The char literal equals 1. For example, mask 5 sets containerId to R.id.title_bar and
        // isReturn to true, and keeps the given title.
        if ((mask & '\001') != 0) {
            containerId = R.id.title_bar;
        }

        if ((mask & 2) != 0) {
            title = null;
        }

        if ((mask & 4) != 0) {
            isReturn = true;
        }

        FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets this run after the host has saved its state, but the change
        // is then lost if that state is restored.
        ft.replace(containerId, TitleBarFragment.Factory.newInstance(title, 0, isReturn)).commitAllowingStateLoss();
    }

    public static void addTitleBarToActivity(FragmentActivity activity, int containerId, String title,
            Integer leftViewResId, int mask) {
        if ((mask & '\001') != 0) {
            containerId = R.id.title_bar;
        }

        if ((mask & 2) != 0) {
            title = null;
        }

        if ((mask & 4) != 0) {
            leftViewResId = null;
        }

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Here the return flag is always true, and bit 4 sets the left view resource id to null.
        ft.replace(containerId, TitleBarFragment.Factory.newInstance(title, leftViewResId, true))
                .commitAllowingStateLoss();
    }
}
