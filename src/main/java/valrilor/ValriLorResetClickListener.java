/*
 * Click handler for ValriLorFragment's controls, where type picks the action. Type 0 closes the pan
 * by writing false to the view model's panVisible instead of touching views. Any other type opens
 * ValriLorSettingDialogFragment through MultiFragment's default-argument showDialog helper.
 */
package valrilor;

import android.view.View;

import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorSettingDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

public final class ValriLorResetClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorResetClickListener(ValriLorFragment valriLorFragment, int type) {
        this.type = type;
        this.fragment = valriLorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.getViewModel().panVisible.setValue(Boolean.FALSE);
                return;
            default:
                MultiFragment.showDialogFragment$default(this.fragment, new ValriLorSettingDialogFragment(), null, 2, null);
                return;
        }
    }
}
