/*
 * Observes Boolean state on the profile edit screen and updates the save control, chosen by kind.
 * Kind 0 sets whether the save button is enabled. Any other kind shows or hides the button's
 * loading state, and it finishes the host activity as soon as a false value arrives. The save
 * click listener registers kind 1 on the view model's loading data after it starts an upload.
 */
package app.usercenter;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.melnorix.user.ui.UserInfoEditFragment;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoEditStateObserver implements Observer {
    /**
     * 0 drives the save button's enabled state; any other value drives loading and closing the
     * screen.
     */
    public final int kind;
    public final UserInfoEditFragment fragment;

    public UserInfoEditStateObserver(UserInfoEditFragment arg1, int v) {
        this.kind = v;
        this.fragment = arg1;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        switch(this.kind) {
            case 0: {
                UserInfoEditFragment fragment0 = this.fragment;
                Boolean boolean0 = (Boolean)object0;
                int i = UserInfoEditFragment.defaultGender;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                FrameLayout frameLayout0 = fragment0.getBinding().saveButton;
                // A null emission fails this check before it can be unboxed, so only non-null
                // Booleans reach the button.
                Intrinsics.checkNotNullExpressionValue(boolean0, "it");
                frameLayout0.setEnabled(boolean0.booleanValue());
                return;
            }
            default: {
                UserInfoEditFragment fragment1 = this.fragment;
                Boolean boolean1 = (Boolean)object0;
                int i = UserInfoEditFragment.defaultGender;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                ProgressButton progressButton0 = fragment1.getBinding().btnNext;
                Intrinsics.checkNotNullExpressionValue(boolean1, "it");
                progressButton0.setLoading(boolean1);
                // Any false value closes the screen, whatever caused it. Because the save click
                // sets loading to TRUE before observing, the first value seen is normally true.
                if(!boolean1.booleanValue()) {
                    Activity activity0 = fragment1.getActivity();
                    // getActivity() is null once the fragment is detached, and then nothing is
                    // finished.
                    if(activity0 != null) {
                        activity0.finish();
                    }
                }
            }
        }
    }
}
