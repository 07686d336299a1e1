/*
 * Click handler for ValriLorFragment with three actions chosen by type. Type 0 flips the stored
 * auto-pop flag and restyles the tvAutoPop button to match. Type 1 opens
 * ValriLorHistoryDialogFragment. Any other value passes a new ValriLorStartAction and the
 * fragment's lifecycle scope to g_2.f.
 */
package valrilor;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorHistoryDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.britenex.R;

import app.support.SharedPrefsHelper;

import it.g_2;

public final class ValriLorFragmentClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorFragmentClickListener(ValriLorFragment valriLorFragment, int type) {
        this.type = type;
        this.fragment = valriLorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ValriLorFragment fragment = this.fragment;
                    // The flag is stored as "lucky_pan_auto_pop" in the "temp_info" store and
                    // reads true when it was never written. The first click therefore turns it
                    // off.
                    boolean autoPop = SharedPrefsHelper.get("temp_info").prefs.getBoolean("lucky_pan_auto_pop", true);
                    String fallback = "";
                    // Toggles the auto-pop setting and updates the button accordingly.
                    if (!autoPop) {
                        // Turning the flag on sets the light background and the pan_off text.
                        // Turning it off sets the dark background and pan_on. For example, a
                        // stored false becomes true and the button shows pan_off.
                        SharedPrefsHelper.get("temp_info").putBoolean("lucky_pan_auto_pop", true, true);
                        fragment.getBinding().tvAutoPop.setBackground(fragment.getResources().getDrawable(R.drawable.bg_bt_light));
                        TextView tvAutoPop = fragment.getBinding().tvAutoPop;
                        String string = FwApp.application.getResources().getString(R.string.pan_off);
                        // fallback keeps null away from setText if the lookup gives none.
                        tvAutoPop.setText(string != null ? string : fallback);
                    } else {
                        SharedPrefsHelper.get("temp_info").putBoolean("lucky_pan_auto_pop", false, true);
                        fragment.getBinding().tvAutoPop.setBackground(fragment.getResources().getDrawable(R.drawable.bg_bt_dark));
                        TextView tvAutoPop = fragment.getBinding().tvAutoPop;
                        String string = FwApp.application.getResources().getString(R.string.pan_on);
                        tvAutoPop.setText(string != null ? string : fallback);
                    }
                    return;
                }
            case 1:
                MultiFragment.showDialogFragment$default(this.fragment, new ValriLorHistoryDialogFragment(), null, 2, null);
                return;
            default:
                g_2.f(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new ValriLorStarter(this.fragment, null), 3, null);
                return;
        }
    }
}
