/*
 * Shows short, centered toasts built from a custom layout and reports login and registration
 * events to AppsFlyer with the app-wide context. Every text wrapper ends in showToast. The
 * wrappers differ only in taking a string resource or skipping empty text.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.appsflyer.AppsFlyerLib;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.search.click.HashMapFactory;

import java.util.HashMap;

public class ToastUtils {

    /**
     * A null result would become empty text, so this path always shows a toast, even a blank one.
     */
    public static void showToastRes(@StringRes int textStr) {
        String text = FwApp.appContext.getResources().getString(textStr);
        ToastUtils.showToast(FwApp.appContext, text == null ? "" : text);
    }

    public static void showToastText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showToast(FwApp.appContext, text);
        }
    }

    /**
     * The layout is inflated without a parent, so its root layout params are ignored. The message
     * goes into tv_message, and that view becomes the toast's whole content, centered with no
     * offset.
     */
    public static void showToast(Context context, CharSequence message) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
        TextView content = toastView.findViewById(R.id.tv_message);
        content.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Same effect as calling showToastText directly. showToastText repeats this emptiness check.
     */
    public static void showToastIfNotEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            showToastText(text);
        }
    }

    /**
     * 上报登录事件
     */
    public static void logLoginEvent() {
        AppsFlyerLib.getInstance().logEvent(FwApp.appContext, "af_login", null);
    }

    /**
     * 上报注册完成事件
     *
     * @param type 注册类型
     */
    public static void logRegistrationEvent(String type) {
        // The type is passed to HashMapFactory under the af_registration_method key. The resulting
        // map is sent as the event values.
        HashMap eventValue = HashMapFactory.createParamMap("af_registration_method", type);
        AppsFlyerLib.getInstance().logEvent(FwApp.appContext, "af_complete_registration",
                eventValue);
    }
}
