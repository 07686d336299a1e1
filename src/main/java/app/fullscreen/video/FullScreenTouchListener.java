/*
 * Forwards each touch to a gesture detector first, then performs a click on a second view whenever
 * a finger lifts; the detector's result is what onTouch returns.
 */
package app.fullscreen.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class FullScreenTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;
    public final View clickView;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = this.gestureDetector.onTouchEvent(event);
        event.getAction();
        // 1 is MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            // This runs on every lift, including each tap of a double tap.
            this.clickView.performClick();
        }

        return handled;
    }

    public FullScreenTouchListener(GestureDetector gestureDetector, View clickView) {
        this.gestureDetector = gestureDetector;
        this.clickView = clickView;
    }
}
