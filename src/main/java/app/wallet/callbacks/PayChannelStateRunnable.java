/*
 * Moves the pay-channel dialog's LoadService between its empty and success states, with the mode
 * picking the step. Mode 0 shows EmptyCallback at once. Mode 1 defers by posting a mode-2 instance
 * to the channel list. Mode 2, or any higher value, shows SuccessCallback. The deferred path lets
 * the success state appear only after the list's already queued work has run.
 */
package app.wallet.callbacks;

import app.loadstate.EmptyCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.galviza.wallet.databinding.DialogPayChannelBinding;
import com.galviza.wallet.fragment.PayChannelDialogFragment;

public final class PayChannelStateRunnable implements Runnable {
    // 0 shows the empty state, 1 posts the success state onto the channel list, else shows success directly.
    public final int mode;
    public final PayChannelDialogFragment fragment;

    public PayChannelStateRunnable(PayChannelDialogFragment payChannelDialogFragment, int i) {
        this.mode = i;
        this.fragment = payChannelDialogFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PayChannelDialogFragment fragment = this.fragment;
                int type = PayChannelDialogFragment.TYPE_DEFAULT;
                LoadService loadService = fragment.loadService;
                // A null loadService turns both the empty step and the success step into no-ops
                // rather than errors.
                if (loadService != null) {
                    loadService.showCallback(EmptyCallback.class);
                    return;
                }
                return;
            }
            case 1: {
                PayChannelDialogFragment fragment = this.fragment;
                int type = PayChannelDialogFragment.TYPE_DEFAULT;
                // binding is read without a null check, so mode 1 needs the dialog's view binding
                // to be set.
                DialogPayChannelBinding dialogPayChannelBinding = fragment.binding;
                dialogPayChannelBinding.channelList.post(new PayChannelStateRunnable(fragment, 2));
                return;
            }
            default: {
                PayChannelDialogFragment fragment = this.fragment;
                int type = PayChannelDialogFragment.TYPE_DEFAULT;
                LoadService loadService = fragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(SuccessCallback.class);
                    return;
                }
                return;
            }
        }
    }
}
