/*
 * Static view helpers that keep no state: a depth-first search for the first visible scrolling
 * view, a hit test against a view's on-screen rectangle, and a right-to-left layout check.
 */
package app.view.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Method to process View。
 */

public class ViewUtils2 {

    /**
     * Children are visited in index order, and a nested group is searched fully before its next
     * sibling, so the first scroller in that order wins; null means none was found.
     */
    public static View findScrollableChild(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // A child that is invisible or gone is skipped together with everything inside it.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }

            if (child instanceof ScrollView
                    || child instanceof HorizontalScrollView
                    || child instanceof NestedScrollView
                    || child instanceof AbsListView
                    || child instanceof RecyclerView
                    || child instanceof ViewPager
                    || child instanceof WebView) {
                return child;
            } else if (child instanceof ViewGroup) {
                View result = findScrollableChild((ViewGroup) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static boolean containsPoint(View view, float x, float y) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // x and y must be screen coordinates to match the global rectangle; they are truncated to
        // int first, so 10.9 is tested as 10.
        return rect.contains((int) x, (int) y);
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
