/*
 * Debounces clicks by comparing the current time with the last accepted click, either across the
 * whole app or per view, and records the time only when a click is accepted.
 */
package app.util5;

import android.os.SystemClock;
import android.view.View;

import com.galviza.britenex.R;

public class ClickUtils {

    public static long lastClickTime = 0;

    /**
     * 快速点击, 间隔范围控制在500ms
     *
     * @return true 表示快速点击
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Rejected taps leave lastClickTime unchanged. So with taps at 1000, 1400 and 1800 ms, the
        // results are accept, reject and accept.
        if (Math.abs(now - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }


    /**
     * 防止短时间快速点击，间隔范围控制在500ms
     *
     * @return true 表示快速点击
     */
    public static boolean isFastDoubleClick(View v) {
        return isFastDoubleClickWithin(v, 500);
    }

    /**
     * 防止快速点击
     *
     * @return true 表示快速点击
     */
    public static boolean isFastDoubleClickWithin(View v, long within) {
        if (null == v) {
            return false;
        }
        Object obj = v.getTag(R.integer.view_tag_double_click);
        // Each view keeps its own last time in a tag. With no tag yet, 0 is used, so the first
        // click on a view always passes.
        long lastClickTime = null == obj ? 0L : (long) obj;
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastClickTime) < within) {
            return true;
        }
        v.setTag(R.integer.view_tag_double_click, now);
        return false;
    }

}
