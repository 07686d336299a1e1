/*
 * When a finger lifts, calls onTouchUp on the callback of the RefreshButtonShowScrollListener. It
 * then removes that listener's pending handler messages whose what is 0.
 */
package app.home.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fentedex.news.base.RefreshButtonShowScrollListener;

public final class RefreshButtonTouchListener implements View.OnTouchListener {
    public RefreshButtonTouchListener(RefreshButtonShowScrollListener listener) {
        this.listener = listener;
    }

    public final RefreshButtonShowScrollListener listener;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RefreshButtonShowScrollListener scrollListener = this.listener;
        // 1 is MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            scrollListener.callback.onTouchUp();
            scrollListener.handler.removeMessages(0);
        }

        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
