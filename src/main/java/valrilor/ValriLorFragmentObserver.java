/*
 * LiveData observer for ValriLorFragment, where type picks the body. Type 0 takes a Boolean and
 * opens or closes the panel. Any other type takes a role string and shows the manager controls
 * only for "host" or "admin".
 */
package valrilor;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView;

import kotlin.jvm.internal.Intrinsics;

public final class ValriLorFragmentObserver implements Observer {
    // Selects which observer body runs.
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorFragmentObserver(ValriLorFragment valriLorFragment, int type) {
        this.type = type;
        this.fragment = valriLorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                {
                    ValriLorFragment fragment = this.fragment;
                    Boolean visible = (Boolean) obj;
                    if (visible) {
                        fragment.getBinding().panelLayout.setVisibility(View.VISIBLE);
                        // Redraws from the fragment's last cached model, when there is one, before
                        // the light animation starts.
                        ValriLorModel model = fragment.valriLorModel;
                        if (model != null) {
                            fragment.refreshPanel(model);
                        }
                        fragment.getBinding().lightView.startAnimation();
                    } else {
                        fragment.getBinding().panelLayout.setVisibility(View.GONE);
                        ValriLorLightView lightView = fragment.getBinding().lightView;
                        // Both animators are cancelled so the hidden light view does not keep
                        // animating.
                        lightView.quickAnim.cancel();
                        lightView.slowAnim.cancel();
                    }
                    return;
                }
            default:
                {
                    ValriLorFragment fragment = this.fragment;
                    String role = (String) obj;
                    // The match is exact and case-sensitive. Any other role, including null, hides
                    // the manager layout.
                    if (Intrinsics.areEqual(role, "host") || Intrinsics.areEqual(role, "admin")) {
                        fragment.getBinding().managerLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.getBinding().managerLayout.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
