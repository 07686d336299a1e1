/*
 * The dp/px helpers of display.DensityUtils under the name its callers use, and showing a dialog
 * fragment on an activity (display.DensityUtils.showFragment).
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class DensityUtils extends display.DensityUtils {

    public static void addFragment(FragmentActivity activity, DialogFragment fragment, String tag, int defaults) {
        showFragment(activity, fragment, tag, defaults);
    }
}
