/*
 * Shows the soft keyboard for a view (focusing it first) and hides it, through blankj's
 * KeyboardUtils.
 */
package app.util4;

import android.view.View;

public class KeyboardUtils {

    protected KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
        }
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }
}
