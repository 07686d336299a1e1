/*
 * One touch listener that serves two targets, picked by which constructor ran. The target is
 * stored in kind and target. Both branches return false, so the view's own touch handling still
 * runs.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fentedex.news.listening.adapter.hodler.SubscribedViewHolder;
import com.fentedex.news.lannetro.adapter.LannetroDetailsViewHolder;

import java.util.Objects;

public final class ViewTouchHandler implements View.OnTouchListener {
    /**
     * 0 means the target is a SubscribedViewHolder, and 1 means it is a GestureDetector.
     */
    public final int kind;
    public final Object target;

    public ViewTouchHandler(SubscribedViewHolder argument) {
        kind = 0;
        target = argument;
    }

    public ViewTouchHandler(GestureDetector argument) {
        kind = 1;
        target = argument;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                SubscribedViewHolder subscribedViewHolder = (SubscribedViewHolder) this.target;
                int VIEW_TYPE = SubscribedViewHolder.VIEW_TYPE;
                Objects.requireNonNull(subscribedViewHolder);
                // Action 0 is MotionEvent.ACTION_DOWN, so the tip is hidden once, when a touch
                // starts.
                if (motionEvent.getAction() == 0) {
                    subscribedViewHolder.hideTip();
                }
                return false;
            }
            // Kind 1 lands here, and the detector only watches the events without consuming them.
            default: {
                GestureDetector gestureDetector = (GestureDetector) this.target;
                int DEFAULT_INDEX = LannetroDetailsViewHolder.DEFAULT_INDEX;
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        }
    }
}
