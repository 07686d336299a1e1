/*
 * Where a drawn sticky header is: the bottom edge of its band, the id of its view and the bounds of
 * its child views, in RecyclerView coordinates, so that a tap on the header can be told apart by
 * child.
 */
package com.fentedex.common.widget.decoration;

import java.util.List;

public class StickyHeaderInfo {
    public final int bottom;
    public final List<ChildBounds> children;
    public int viewId;

    public StickyHeaderInfo(int bottom, List<ChildBounds> children) {
        this.bottom = bottom;
        this.children = children;
    }

    public static class ChildBounds {
        public final int id;
        public final int left;
        public final int right;
        public final int top;
        public final int bottom;

        public ChildBounds(int id, int left, int right, int top, int bottom) {
            this.id = id;
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        public boolean contains(float x, float y) {
            return x >= left && x < right && y >= top && y < bottom;
        }
    }
}
