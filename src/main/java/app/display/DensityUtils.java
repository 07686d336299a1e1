/*
 * display.DensityUtils with the further forms its callers here use: a float dp value converted to
 * whole pixels, and showDialog for showing a dialog fragment.
 */
package app.display;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class DensityUtils extends display.DensityUtils {

    public static int floatDpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void showDialog(FragmentActivity activity, DialogFragment fragment, String tag, int defaults) {
        showFragment(activity, fragment, tag, defaults);
    }
}
