/*
 * Each method takes a view, plus a position for onItemRemoved, and returns without touching
 * either, so calling any of them has no effect.
 */
package app.callback3;

/**
 * No-op callbacks for a HeadlineListView.
 */
public final class HeadlineListViewDefaults {
    public static void onLoadStart(HeadlineListView view) {}

    public static void onLoadFinish(HeadlineListView view) {}

    /**
     * The position argument is ignored.
     */
    public static void onItemRemoved(HeadlineListView view, int position) {}

    public static void onEmpty(HeadlineListView view) {}

    public static void onError(HeadlineListView view) {}

    public static void onNetworkError(HeadlineListView view) {}

    public static void onContentShown(HeadlineListView view) {}

    public static void onRefreshFinished(HeadlineListView view) {}
}
