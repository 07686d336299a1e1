/*
 * The news screens' custom toast (app.util4.ToastUtils) under the names these callers use.
 */
package app.util9;

public final class ToastUtils extends app.util4.ToastUtils {

    public static void showCustomToast(String message) {
        showToast(message);
    }

    public static void show(String message) {
        showToast(message);
    }
}
