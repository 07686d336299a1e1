/*
 * A WebView that holds an optional listener for close and payment-result events. The class only
 * stores that listener and invokes neither of its methods itself.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayWebView extends WebView {
    @Nullable
    public PayWebViewListener eventListener;

    public PayWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(@Nullable PayWebViewListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface PayWebViewListener {
        void onClose();

        /**
         * success is a boxed Boolean, so it may be null as well as true or false.
         */
        void onPayResult(Boolean success, String shadowOrderId, String tip);
    }
}
