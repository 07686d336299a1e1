/*
 * Sets keyboard focus when a dialog appears, for one of two dialog layouts. The constructor
 * overload picks the layout: an input-area binding sets mode 0, and a custom-exchange binding sets
 * mode 1. `onShow` switches on that mode and casts the stored binding back to the matching type.
 * Mode 0 hands the work to a delayed runnable on the announcement field. Mode 1 focuses the amount
 * field and toggles the soft keyboard at once.
 */
package app.usercenter;

import android.content.DialogInterface;

import app.support.SoftInputUtils;
import app.ui.action.ViewActionRunnable;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;
import com.galviza.wallet.databinding.DialogCustomExchangeBinding;
import com.galviza.wallet.fragment.BaseExchangeFragment;

public final class FocusOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Fixed by the constructor used, and it must match the real type of `binding`, or the cast in
     * `onShow` fails.
     */
    public final int mode;
    public final Object binding;

    public FocusOnShowListener(WidgetInputAreaBinding binding) {
        this.mode = 0;
        this.binding = binding;
    }

    public FocusOnShowListener(DialogCustomExchangeBinding binding) {
        this.mode = 1;
        this.binding = binding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                WidgetInputAreaBinding widgetInputAreaBinding = (WidgetInputAreaBinding) this.binding;
                int flags = UserCenterFragment.defaultFlags;
                // Runs the runnable 200 ms later on the announcement view's message queue, not
                // during the show callback itself.
                widgetInputAreaBinding.etAnnounce.postDelayed(new ViewActionRunnable(widgetInputAreaBinding), 200L);
                return;
            }
            // Every mode other than 0 is treated as the exchange dialog, but only mode 1 can come
            // from the constructors.
            default: {
                DialogCustomExchangeBinding dialogCustomExchangeBinding = (DialogCustomExchangeBinding) this.binding;
                int defaultValue = BaseExchangeFragment.DEFAULT_VALUE;
                // The field gets focus before the toggle, so the keyboard that opens is attached
                // to the amount input.
                dialogCustomExchangeBinding.amountInput.requestFocus();
                SoftInputUtils.toggleSoftInput2(dialogCustomExchangeBinding.amountInput);
                return;
            }
        }
    }
}
