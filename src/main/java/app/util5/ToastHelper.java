/*
 * The toasts of app.util5.ToastUtils under the name the news widgets' click listener uses.
 */
package app.util5;

public final class ToastHelper extends ToastUtils {
}
