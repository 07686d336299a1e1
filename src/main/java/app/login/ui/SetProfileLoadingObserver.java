/*
 * Observes values for the next button, chosen by type. 0 copies the loading Boolean into the
 * ProgressButton's loading state. Any other value maps the Boolean to the button's enabled state.
 * Both branches use binding.nextButton, once typed as ProgressButton and once as FrameLayout.
 */
package app.login.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.galviza.login.act.SetProfileActivity;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileLoadingObserver implements Observer {

    public final SetProfileActivity activity;

    public final int type;

    public SetProfileLoadingObserver(SetProfileActivity setProfileActivity, int i) {
        this.type = i;
        this.activity = setProfileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SetProfileActivity this$0 = this.activity;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressButton progressButton = this$0.getBinding().nextButton;
                // A null value fails this check and throws, so the loading value must always be a
                // real Boolean.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                progressButton.setLoading(it.booleanValue());
                return;
            default:
                SetProfileActivity this$02 = this.activity;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This assignment compiles only because ProgressButton is a FrameLayout, so this
                // is the same view as in case 0.
                FrameLayout frameLayout = this$02.getBinding().nextButton;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Enabling follows the Boolean directly: true lets the button be tapped and false
                // blocks clicks.
                frameLayout.setEnabled(it2.booleanValue());
                return;
        }
    }
}
