/*
 * A single Consumer class whose kind, set once by the constructor, picks one of five behaviours in
 * accept. The static instances fix one kind each, so callers pass a ready-made constant wherever a
 * Consumer is taken. Kinds 0 and 1 check a BaseResponse, kinds 2 and 3 take a Throwable and do
 * nothing with it, and any other kind treats the value as a LoginEvent and switches the voice room
 * to audience mode.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.fentedex.news.fragment.RankingTopicsFragment;
import com.tencent.trtcvoiceroom.model.impl.trtc.VoiceRoomTRTCService;
import event.LoginEvent;
import io.reactivex.functions.Consumer;

public final class CallbackConsumer implements Consumer {
    public static final CallbackConsumer RESPONSE_CHECKER = new CallbackConsumer(0);
    public static final CallbackConsumer RESPONSE_HANDLER = new CallbackConsumer(1);
    public static final CallbackConsumer RANK_ERROR_HANDLER = new CallbackConsumer(2);
    public static final CallbackConsumer ERROR_IGNORER = new CallbackConsumer(3);
    public static final CallbackConsumer AUDIENCE_SWITCHER = new CallbackConsumer(4);
    public final int kind;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                BaseResponse baseResponse = (BaseResponse) object;
                int typeNone = FollowArticleRepository.TYPE_NONE;
                // Kind 0 turns any bizCode other than 10000 into a RuntimeException, which
                // propagates to whoever called accept.
                if (baseResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                break;
            }
            case 1: {
                NewsAdapterModel.checkBizCode((BaseResponse) object);
                break;
            }
            case 2: {
                Throwable throwable = (Throwable) object;
                int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
                break;
            }
            case 3: {
                Throwable throwable = (Throwable) object;
                break;
            }
            // Any kind outside 0 to 3, including AUDIENCE_SWITCHER's 4, lands here. The cast
            // throws if the item is not a LoginEvent, and any exception from switchToAudience is
            // discarded, so that call can never make accept fail.
            default: {
                LoginEvent loginEvent = (LoginEvent) object;
                try {
                    VoiceRoomTRTCService.getInstance().switchToAudience();
                } catch (Exception exception) {
                    // ignored
                }
            }
        }
    }

    public CallbackConsumer(int n) {
        this.kind = n;
    }
}
