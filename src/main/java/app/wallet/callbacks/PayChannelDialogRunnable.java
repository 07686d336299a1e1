/*
 * Switches the pay-channel dialog's LoadService to its success state, in one or two steps chosen
 * by mode. Mode 0 only posts a mode-1 instance onto the channel list's message queue, so the
 * switch runs after work already queued on that view. Any other mode makes the switch directly.
 */
package app.wallet.callbacks;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.galviza.wallet.databinding.DialogPayChannelBinding;
import com.galviza.wallet.fragment.PayChannelDialogFragment;

public final class PayChannelDialogRunnable implements Runnable {
    // 0 posts the success state onto the channel list, any other value shows it directly.
    public final int mode;
    public final PayChannelDialogFragment fragment;

    public PayChannelDialogRunnable(PayChannelDialogFragment payChannelDialogFragment, int i) {
        this.mode = i;
        this.fragment = payChannelDialogFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PayChannelDialogFragment fragment = this.fragment;
                int type = PayChannelDialogFragment.TYPE_DEFAULT;
                // binding is read without a null check, so mode 0 needs the dialog's view binding
                // to be set.
                DialogPayChannelBinding dialogPayChannelBinding = fragment.binding;
                dialogPayChannelBinding.channelList.post(new PayChannelDialogRunnable(fragment, 1));
                return;
            }
            default: {
                PayChannelDialogFragment fragment = this.fragment;
                int type = PayChannelDialogFragment.TYPE_DEFAULT;
                LoadService loadService = fragment.loadService;
                // When loadService is null the run does nothing and returns without error.
                if (loadService != null) {
                    loadService.showCallback(SuccessCallback.class);
                    return;
                }
                return;
            }
        }
    }
}
