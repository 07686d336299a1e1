/*
 * Binds verification-code LiveData to the fragment's views. Type 0 puts a String on the progress
 * button's label, and every other type shows or hides the loading view from a Boolean.
 */
package ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galviza.login.fragment.VerifyCodeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeObserver implements Observer {
    public final int type;
    public final VerifyCodeFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The type must match the class of the observed value, or the cast below fails.
        switch (this.type) {
            case 0:
                VerifyCodeFragment verifyCodeFragment = this.fragment;
                String str = (String) obj;
                int i = VerifyCodeFragment.defaultState;
                Intrinsics.checkNotNullParameter(verifyCodeFragment, "this$0");
                verifyCodeFragment.getBinding().progressButton.setText(str);
                return;
            default:
                VerifyCodeFragment verifyCodeFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = VerifyCodeFragment.defaultState;
                Intrinsics.checkNotNullParameter(verifyCodeFragment2, "this$0");
                View view = verifyCodeFragment2.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
                // A null Boolean throws here rather than hiding the view.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the loading view from the
                // layout rather than just making it invisible.
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
        }
    }

    public VerifyCodeObserver(VerifyCodeFragment verifyCodeFragment, int i) {
        this.type = i;
        this.fragment = verifyCodeFragment;
    }
}
