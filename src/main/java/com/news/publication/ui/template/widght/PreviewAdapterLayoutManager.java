/*
 * Lays out a RecyclerView as pages that snap one at a time and reports page events to an optional
 * PageListener. Attaching to the view wires a PagerSnapHelper and a child attach listener; that
 * listener reports a child arriving in an empty layout as initialisation complete and every
 * detached child with its adapter position. onScrollStateChanged remembers whether a drag began
 * and, when scrolling stops, reports the snapped page together with that flag.
 */
package com.news.publication.ui.template.widght;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdapterLayoutManager extends LinearLayoutManager {
    public PageListener pageListener;
    public PagerSnapHelper snapHelper;

    //当前选中的View
    public View snapView;
    //最后一次滑动停止时间 避免重复触发
    public long lastSnapTime;
    //是否是用户拖拽滑动
    public boolean userScrolling;

    //对外事件的监听
    public interface PageListener {

        void onInitComplete(View view);
        void onPageSnapped(View view, int position, boolean isLastView, boolean isUserScrolling);

        void onPageDetached(View view, int position);
    }

    public PreviewAdapterLayoutManager(Context context) {
        super(context);
        this.snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(@NonNull RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    // 第一个子View附加时通知初始化完成，子View分离时通知页面分离
    public final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // A child count of 1 means this child arrived into an empty layout; later attaches
            // while other children exist are ignored.
            if (pageListener != null && getChildCount() == 1) {
                PageListener pageListener2 = pageListener;
                if (pageListener2 != null) {
                    pageListener2.onInitComplete(view);
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            PageListener pageListener2 = pageListener;
            if (pageListener2 != null) {
                pageListener2.onPageDetached(view, getPosition(view));
            }
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        // State 1 is SCROLL_STATE_DRAGGING, so the flag marks scrolls started by the user's finger
        // and stays set until a snap is reported.
        if (state == 1) {
            this.userScrolling = true;
        }
        // State 0 is SCROLL_STATE_IDLE, when the snap helper can say which page settled.
        if (state == 0) {
            View findSnapView = this.snapHelper.findSnapView(this);
            if (findSnapView != null) {
                // Drops a repeat report for the same view within 500 ms, e.g. idle at 1000 ms
                // after a snap at 700 ms is ignored; a different view is always reported.
                if (findSnapView != this.snapView || System.currentTimeMillis() - this.lastSnapTime >= ((long) 500)) {
                    this.snapView = findSnapView;
                    this.lastSnapTime = System.currentTimeMillis();
                    int position = getPosition(findSnapView);
                    PageListener pageListener = this.pageListener;
                    if (pageListener != null) {
                        PageListener pageListener2 = pageListener;
                        // isLastView is true when the position is the last adapter index, e.g.
                        // position 4 of 5 items.
                        pageListener2.onPageSnapped(findSnapView, position, position == getItemCount() - 1, this.userScrolling);
                    }
                    // Reset only after a reported snap, so a skipped duplicate keeps the drag flag
                    // for the next report.
                    this.userScrolling = false;
                }
            }
        }
    }
}
