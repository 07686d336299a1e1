/*
 * Shows and hides the soft keyboard for a view through blankj's KeyboardUtils.
 */
package app.support;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public final class SoftInputUtils {

    private SoftInputUtils() {
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void showSoftInput2(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    /** Shows the keyboard when it is hidden and hides it when shown. */
    public static void toggleSoftInput2(View view) {
        KeyboardUtils.toggleSoftInput();
    }
}
