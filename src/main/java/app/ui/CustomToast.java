/*
 * Builds toasts from custom layouts and keeps the latest in a static field, so making a new toast
 * first cancels the previous one. Each factory inflates its layout with the BaseApp application
 * context, puts the text in the message view, pins the toast near the top of the screen (or, for
 * makeTextCenter, in its centre) and returns it without showing it, so callers must call show().
 * showResourceToast resolves a string resource and goes through showCustomToast.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import app.util9.DensityUtils;

@MainThread
public class CustomToast extends Toast {

    /**
     * Static and unsynchronized; the main-thread rule keeps the cancel-then-replace sequence
     * consistent.
     */
    public static CustomToast currentToast;

    public CustomToast(Context context) {
        super(context);
    }

    public static void cancelCurrent() {
        if (null != currentToast) {
            currentToast.cancel();
        }
    }

    public static CustomToast showResourceToast(Context context, int res, int duration) {
        Context appContext = BaseApp.getAppContext2();
        cancelCurrent();
        // showCustomToast already stores its toast in currentToast, so this assignment stores the
        // same object.
        return currentToast = showCustomToast(appContext, appContext.getResources().getText(res), duration);
    }
    public static CustomToast showCustomToast(Context context, CharSequence text, int duration) {
        Context appContext = BaseApp.getAppContext2();
        cancelCurrent();

        // The 66 dp top offset is converted to pixels for the current screen density before it is
        // passed to setGravity.
        int dp = DensityUtils.dpToPx(appContext, 66);
        cancelCurrent();
        CustomToast toast = new CustomToast(BaseApp.getAppContext2());
        LayoutInflater inflater = (LayoutInflater) BaseApp.getAppContext2().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams"}) View v = inflater.inflate(R.layout.more_common_toast, null);

        TextView tvContent = v.findViewById(R.id.message);
        tvContent.setText(text);
        toast.setView(v);
        toast.setGravity(Gravity.TOP, 0, dp);
        toast.setDuration(duration);
        currentToast = toast;
        return currentToast;
    }

    public static CustomToast showNormalToast(Context context, CharSequence text, int duration) {
        Context appContext = BaseApp.getAppContext2();
        cancelCurrent();

        CustomToast toast = new CustomToast(BaseApp.getAppContext2());
        LayoutInflater inflater = (LayoutInflater) BaseApp.getAppContext2().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams"}) View v = inflater.inflate(R.layout.more_common_toast_normal, null);

        TextView tvContent = v.findViewById(R.id.message);
        tvContent.setText(text);

        toast.setView(v);

        // This layout sits lower, 90 dp below the top edge.
        int dp = DensityUtils.dpToPx(appContext,90);
        toast.setGravity(Gravity.TOP, 0, dp);
        toast.setDuration(duration);
        currentToast = toast;
        return currentToast;
    }

    public static CustomToast makeTextCenter(Context context, CharSequence text, int duration) {
        cancelCurrent();

        CustomToast toast = new CustomToast(BaseApp.getAppContext2());
        LayoutInflater inflater = (LayoutInflater) BaseApp.getAppContext2().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams"}) View v = inflater.inflate(R.layout.more_common_toast_normal, null);

        TextView tvContent = v.findViewById(R.id.message);
        tvContent.setText(text);

        toast.setView(v);
        // The same view as showNormalToast, centred on the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        currentToast = toast;
        return currentToast;
    }

}
