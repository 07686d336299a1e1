/*
 * Keeps the verification screen's views in step with its view model. Type 0 enables or disables
 * the progress button, type 1 toggles its loading state, and every other type shows the error
 * text. Each instance handles one LiveData, chosen by the int given to the constructor. That
 * LiveData's value type must match the branch, or the cast fails.
 */
package ui.handlers;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.galviza.login.fragment.VerifyCodeFragment;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

import app.util6.AppUtils;

public final class VerifyCodeStateObserver implements Observer {
    public final int type;
    public final VerifyCodeFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Types 0 and 1 expect a Boolean; all other types expect a String.
        switch (this.type) {
            case 0:
                VerifyCodeFragment verifyCodeFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = VerifyCodeFragment.defaultState;
                Intrinsics.checkNotNullParameter(verifyCodeFragment, "this$0");
                FrameLayout frameLayout = verifyCodeFragment.getBinding().progressButton;
                // A null Boolean throws here instead of leaving the button state unchanged.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The button is typed as a FrameLayout here, so only the generic enabled flag is
                // set.
                frameLayout.setEnabled(bool.booleanValue());
                return;
            case 1:
                VerifyCodeFragment verifyCodeFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i2 = VerifyCodeFragment.defaultState;
                Intrinsics.checkNotNullParameter(verifyCodeFragment2, "this$0");
                ProgressButton progressButton = verifyCodeFragment2.getBinding().progressButton;
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                progressButton.setLoading(bool2.booleanValue());
                return;
            default:
                VerifyCodeFragment verifyCodeFragment3 = this.fragment;
                String str = (String) obj;
                int i3 = VerifyCodeFragment.defaultState;
                Intrinsics.checkNotNullParameter(verifyCodeFragment3, "this$0");
                TextView textView = verifyCodeFragment3.getBinding().error;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.error");
                // A null message is passed on as it is; no check happens before the call.
                AppUtils.setTextOrHide(textView, str);
                return;
        }
    }

    public VerifyCodeStateObserver(VerifyCodeFragment verifyCodeFragment, int i) {
        this.type = i;
        this.fragment = verifyCodeFragment;
    }
}
