/*
 * Touch interceptor for the full-screen video tip popup. Any touch closes the popup and clears
 * guideShown, and returning false leaves the event unconsumed so normal handling continues.
 */
package app.ui.anim;

import android.view.MotionEvent;
import android.view.View;

import com.fentedex.news.video.ui.FullScreenVideoActivity;

public class PopupDismissTouchListener implements View.OnTouchListener {
    public final FullScreenVideoActivity activity;

    public PopupDismissTouchListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.activity.popupWindow.dismiss();
        this.activity.guideShown = Boolean.FALSE;
        return false;
    }
}
