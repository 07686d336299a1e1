/*
 * The soft keyboard helpers of app.util4.KeyboardUtils under the name its callers use.
 */
package app.util9;

import android.view.View;

import app.util4.KeyboardUtils;

public final class KeyboardHelper extends KeyboardUtils {

    public static void hide(View view) {
        hideKeyboard(view);
    }
}
