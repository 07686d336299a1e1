/*
 * Routes LiveData values from the aristocracy parent fragment according to the mode fixed at
 * construction. In mode 0 the value is a load-state callback class to display; in any other mode
 * it is an integer failure code that opens a payment failure dialog. Each instance serves one
 * stream, so the fragment must register it with the mode that matches the value type that stream
 * emits, or the cast throws ClassCastException.
 */
package app.wallet.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.GpPayFailDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AristocracyObserver implements Observer {
    // 0: load state callback, otherwise: Google Play payment failure code
    public final int mode;
    public final AristocracyParentFragment fragment;

    public AristocracyObserver(AristocracyParentFragment aristocracyParentFragment, int i) {
        this.mode = i;
        this.fragment = aristocracyParentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                BaseFragment baseFragment = this.fragment;
                Class cls = (Class) obj;
                int initialTabIndex = AristocracyParentFragment.INITIAL_TAB_INDEX;
                // The class received from the stream is handed straight to the fragment's
                // load-state display.
                baseFragment.showCallBack(cls);
                Intrinsics.areEqual(cls, SuccessCallback.class);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                int code = ((Integer) obj).intValue();
                int initialTabIndex = AristocracyParentFragment.INITIAL_TAB_INDEX;
                GpPayFailDialogFragment gpPayFailDialogFragment = new GpPayFailDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                // The coins screen opens the same dialog with type 0, so this 1 is what separates
                // the two callers in the dialog's arguments. Both callers also show it under the
                // same gp_fail_dialog tag.
                bundle.putInt("type", 1);
                gpPayFailDialogFragment.setArguments(bundle);
                gpPayFailDialogFragment.show(fragment.getChildFragmentManager(), "gp_fail_dialog");
                return;
            }
        }
    }
}
