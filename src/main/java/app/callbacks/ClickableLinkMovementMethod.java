/*
 * A shared LinkMovementMethod that keeps normal link handling and turns a quick tap outside any
 * link into a click on the TextView's parent. Without this, a text view in a clickable row would
 * swallow taps meant for the row.
 */
package app.callbacks;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }

        return instance;
    }

    /**
     * One value is shared by every TextView using the singleton; it is set on each ACTION_DOWN.
     */
    public long lastTouchTime;
    public static ClickableLinkMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The superclass runs first so links still get their clicks; false means no link took the
        // event.
        boolean result = super.onTouchEvent(widget, buffer, event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis();
        }

        // A short tap outside any link is passed on to the parent as a click.
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            // Down at time t and up at t+300 ms gives 300 < 500, so the parent is clicked. Up at
            // t+700 ms returns false, and nothing is clicked.
            if (parent instanceof ViewGroup && (System.currentTimeMillis() - lastTouchTime < 500)) {
                return ((ViewGroup) parent).performClick();
            }
        }

        return result;
    }
}
