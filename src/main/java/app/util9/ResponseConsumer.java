/*
 * A single callback class whose behaviour is chosen by handlerIndex and shared through twelve
 * static instances. Index 1 prints a Throwable's stack trace. Indices 2, 4, 6 and 8 throw a
 * RuntimeException when a BaseResponse's bizCode is not 10000. The other Throwable indices only
 * cast their argument. Index 11, or any higher index, passes a DurationEvent's duration to the
 * game page's web view.
 */
package app.util9;

import app.event.BusEvent;
import ludo.GameState;
import com.fentedex.common.data.BaseResponse;
import com.galviza.game.databinding.FragmentLudoBinding;

import event.DurationEvent;
import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer {

    /**
     * Fixed at construction. Values 0 to 10 select a case, and any other value falls to the
     * default branch.
     */
    public final int handlerIndex;

    public final static ResponseConsumer ignoreEvent = new ResponseConsumer(0);

    @Override
    public final void accept(Object t) {
        switch (this.handlerIndex) {
            case 0:
                // Only casts, so a value that is not a BusEvent throws ClassCastException.
                // EventBus.observe passes this instance to c.
                BusEvent channelEvent = (BusEvent) t;
                return;
            case 1:
                ((Throwable) t).printStackTrace();
                return;
            case 2:
                BaseResponse data = (BaseResponse) t;
                // Any bizCode other than 10000 throws, turning the response into an error for
                // whoever called accept. Cases 4, 6 and 8 repeat this check with the message code
                // err.
                if (data.bizCode != 10000) {
                    throw new RuntimeException("bizcode err");
                }
                return;
            case 3:
                Throwable throwable = (Throwable) t;
                return;
            case 4:
                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 5:
                Throwable error = (Throwable) t;
                return;
            case 6:
                BaseResponse listBaseResponse = (BaseResponse) t;
                if (listBaseResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 7:
                Throwable e = (Throwable) t;
                return;
            case 8:
                BaseResponse baseResponse1 = (BaseResponse) t;
                if (baseResponse1.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 9:
                Throwable throwable1 = (Throwable) t;
                return;
            case 10:
                Throwable throwable2 = (Throwable) t;
                return;
            default:
                DurationEvent durationEvent = (DurationEvent) t;
                final FragmentLudoBinding fragmentLudoBinding = GameState.binding;
                // Skipped when no Ludo binding or web view is current. Otherwise the page's
                // onListenBackView function is called with the duration: a duration of 1500 loads
                // javascript:onListenBackView(1500).
                if (fragmentLudoBinding != null && fragmentLudoBinding.webView != null) {
                    String callback = "javascript:onListenBackView(" + durationEvent.duration + ")";
                    fragmentLudoBinding.webView.loadUrl(callback);
                }
                return;
        }
    }

    public final static ResponseConsumer printStackTrace = new ResponseConsumer(1);
    public final static ResponseConsumer checkBizCode = new ResponseConsumer(2);
    public final static ResponseConsumer ignoreError = new ResponseConsumer(3);

    public final static ResponseConsumer checkH2hCode = new ResponseConsumer(4);
    public final static ResponseConsumer logOfflineError = new ResponseConsumer(5);
    public final static ResponseConsumer checkListBizCode = new ResponseConsumer(6);
    public final static ResponseConsumer logIgnoredError = new ResponseConsumer(7);
    public final static ResponseConsumer checkVoteBizCode = new ResponseConsumer(8);
    public final static ResponseConsumer logHashtagError = new ResponseConsumer(9);
    public final static ResponseConsumer logUserError = new ResponseConsumer(10);
    public final static ResponseConsumer notifyWebViewBack = new ResponseConsumer(11);

    public ResponseConsumer(int handlerIndex) {
        this.handlerIndex = handlerIndex;
    }

}
