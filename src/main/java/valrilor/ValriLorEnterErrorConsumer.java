package valrilor;

import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;

import qr.f_2;

/**
 * Error callback for ValriLorEnterFragment. The received error object is ignored, and type picks
 * the handler: 0 calls onEndEventError and any other value calls onMessageEventError.
 */
public final class ValriLorEnterErrorConsumer implements f_2 {
    // Selects which error handler runs.
    public final int type;
    public final ValriLorEnterFragment fragment;

    public ValriLorEnterErrorConsumer(ValriLorEnterFragment valriLorEnterFragment, int type) {
        this.type = type;
        this.fragment = valriLorEnterFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.fragment.onEndEventError();
                return;
            default:
                this.fragment.onMessageEventError();
                return;
        }
    }
}
