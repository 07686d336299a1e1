/*
 * The touch interceptor of the Lannetro tip popups: as the activity's own dispatchTouchEvent does,
 * a finger lifted on the popup dismisses it; the touch is not consumed.
 */
package popup;

import android.view.MotionEvent;
import android.view.View;

import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;

public class TouchInterceptor implements View.OnTouchListener {
    public final LannetroDetailsActivity activity;

    public TouchInterceptor(LannetroDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        return false;
    }
}
