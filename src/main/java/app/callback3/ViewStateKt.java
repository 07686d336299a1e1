/*
 * The default state hooks of a list view (loading, content, empty, error, no network, retry).
 * A view that has no state layout of its own for a state keeps these, and they change nothing:
 * its list and refresh views already show what there is.
 */
package app.callback3;

public final class ViewStateKt {

    public static void showLoading(Object view) {
    }

    public static void hideLoading(Object view) {
    }

    public static void showContent(Object view) {
    }

    public static void showEmpty(Object view, int messageId) {
    }

    public static void hideEmpty(Object view) {
    }

    public static void showError(Object view) {
    }

    public static void showNoNetwork(Object view) {
    }

    public static void showRetry(Object view) {
    }

    public static void hideRetry(Object view) {
    }
}
