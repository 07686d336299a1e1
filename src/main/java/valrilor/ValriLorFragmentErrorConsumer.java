/*
 * Error callback for ValriLorFragment. The error object is ignored, and type picks the handler: 0
 * calls onEndEventError and any other value calls onMessageEventError.
 */
package valrilor;

import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;

import io.reactivex.functions.Consumer;

public final class ValriLorFragmentErrorConsumer implements Consumer {
    // Selects which error handler runs.
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorFragmentErrorConsumer(ValriLorFragment valriLorFragment, int type) {
        this.type = type;
        this.fragment = valriLorFragment;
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
