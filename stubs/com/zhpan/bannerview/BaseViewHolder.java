/*
 * Stand-in for BannerViewPager, which no registry serves.
 */
package com.zhpan.bannerview;

public class BaseViewHolder<T> extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseViewHolder(android.view.View itemView) {
        super(itemView);
    }

    public static class ActionClickListener {
    }

    public static class PlayListCallback {
    }

    public static class RelatedListCallback {
    }

    public static class RoomInfo {
    }

    public static class SearchData {
    }

    public static class SpecialCoverageClickListener {
    }

    public static class SpecialTopicListAdapter {
    }

    public static void markAsRead(String p0) {
    }

    public static void markRead(String p0) {
    }

    public static void onPlayerConnected(Object p0, Object p1, Object p2) {
    }

    public void onRecycle() {
    }

    public void updateFollowState(boolean p0) {
    }

    public Object articleListView;

    public Object data;
}
