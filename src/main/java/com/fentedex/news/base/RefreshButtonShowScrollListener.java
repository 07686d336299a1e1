/*
 * Tells a feed when its refresh button should show: while the list is scrolled away from its first
 * row the callback hears onPageShown, back at the top it hears onPageHidden. Once scrolling stops,
 * message 0 hides the button after HIDE_DELAY_MILLIS; a new scroll or a touch (see
 * RefreshButtonTouchListener) removes that pending message.
 */
package com.fentedex.news.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RefreshButtonShowScrollListener extends RecyclerView.OnScrollListener {

    public interface ScrollCallback {
        void onPageShown();

        void onPageHidden();

        /**
         * The finger has lifted off the list; the pending hide has just been dropped.
         */
        default void onTouchUp() {
        }
    }

    public static final long HIDE_DELAY_MILLIS = 3000L;

    public final ScrollCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                callback.onPageHidden();
            }
        }
    };

    public RefreshButtonShowScrollListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, HIDE_DELAY_MILLIS);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy == 0) {
            return;
        }
        handler.removeMessages(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 0) {
            callback.onPageShown();
        } else {
            callback.onPageHidden();
        }
    }
}
