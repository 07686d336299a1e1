/*
 * Screen size and dp/px conversion helpers, and showing a dialog fragment on an activity.
 */
package display;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class DensityUtils {

    /** Converts dp to whole pixels with the system's display density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Shows the dialog fragment on the activity's fragment manager. Bit 2 of defaults set means
     * no tag was given, and the fragment's class name is the tag.
     */
    public static void showFragment(FragmentActivity activity, DialogFragment fragment, String tag, int defaults) {
        if ((defaults & 2) != 0) {
            tag = fragment.getClass().getSimpleName();
        }
        fragment.show(activity.getSupportFragmentManager(), tag);
    }
}
