/*
 * Binds a fragment's LiveData values to its views: a Boolean drives the progress button's loading
 * state, and a String feeds the error text view. The int passed to the constructor picks which of
 * the two an instance handles. Each instance must observe LiveData of the matching value type, or
 * the cast in onChanged fails.
 */
package ui.handlers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

import app.util6.AppUtils;

public final class EnterNumObserver implements Observer {
    public final int type;
    public final EnterNumFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 0 expects a Boolean; every other type value expects a String.
        switch (this.type) {
            case 0:
                EnterNumFragment enterNumFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(enterNumFragment, "this$0");
                ProgressButton progressButton = enterNumFragment.getBinding().progressButton;
                // A null Boolean throws here rather than leaving the button state as it was.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                progressButton.setLoading(bool.booleanValue());
                return;
            default:
                EnterNumFragment enterNumFragment2 = this.fragment;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(enterNumFragment2, "this$0");
                TextView textView = enterNumFragment2.getBinding().error;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.error");
                // The string may be null; it is handed to setTextOrHide without any check.
                AppUtils.setTextOrHide(textView, str);
                return;
        }
    }

    public EnterNumObserver(EnterNumFragment enterNumFragment, int i) {
        this.type = i;
        this.fragment = enterNumFragment;
    }
}
