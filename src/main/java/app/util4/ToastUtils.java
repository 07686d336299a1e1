/*
 * Shows short centred toasts built from a custom layout with the application context from BaseApp.
 * Each method returns the toast, so callers can keep a reference to it, for instance to cancel it.
 */
package app.util4;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

public class ToastUtils {

    /**
     * Inflates the custom layout with no parent and forces its inner container to wrap content. It
     * sets 14 sp text with 10 px of extra line spacing, then shows the toast at screen centre
     * before returning it.
     */
    public static Toast showToastRes(@StringRes int stringId){
        View inflate = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.more_toast_custom__layout,null);
        LinearLayout toast =  inflate.findViewById(R.id.toast_linear);
        toast.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView =  inflate.findViewById(R.id.tv_toast);
        textView.setTextSize(14);
        textView.setText(stringId);
        textView.setLineSpacing(10f,1f);

        Toast resultToast = new Toast(BaseApp.getAppContext());
        resultToast.setDuration(Toast.LENGTH_SHORT);
        resultToast.setGravity(Gravity.CENTER, 0, 0);
        resultToast.setView(inflate);
        resultToast.show();
        return resultToast;
    }

    public static Toast showToast(String msg){
        // A null or empty message shows nothing and returns null, so callers must check the
        // result. Otherwise the toast is built and shown exactly as in showToastRes.
        if (!TextUtils.isEmpty(msg)) {
            View inflate = LayoutInflater.from(BaseApp.getAppContext()).inflate(R.layout.more_toast_custom__layout,null);
            LinearLayout toast =  inflate.findViewById(R.id.toast_linear);
            toast.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textView =  inflate.findViewById(R.id.tv_toast);
            textView.setTextSize(14);
            textView.setText(msg);
            textView.setLineSpacing(10f,1f);

            Toast resultToast = new Toast(BaseApp.getAppContext());
            resultToast.setDuration(Toast.LENGTH_SHORT);
            resultToast.setGravity(Gravity.CENTER, 0, 0);
            resultToast.setView(inflate);
            resultToast.show();
            return resultToast;
        }
        return null;
    }


}
