package valrilor;

import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;

import io.reactivex.functions.Consumer;

/**
 * Error callback for ValriLorEnterFragment. The received error object is ignored, and type picks
 * the stream that ended with it, which is subscribed again: 0 the end events
 * (subscribeRoomEvent), any other value the message events (subscribeCtlEvent).
 */
public final class ValriLorEnterErrorConsumer implements Consumer {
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
                this.fragment.subscribeRoomEvent();
                return;
            default:
                this.fragment.subscribeCtlEvent();
                return;
        }
    }
}
