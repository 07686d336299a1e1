/*
 * Constant callbacks chosen by type. Type 0 fails the stream when bizCode is not 10000, type 3
 * prints a Throwable's stack trace, and types 1, 2 and 4 do nothing. The default branch refreshes
 * GameState. accept casts the value per branch, so each constant must be attached where that value
 * type arrives.
 */
package app.football.handlers;

import com.fentedex.common.data.BaseResponse;

import ludo.GameState;

import io.reactivex.functions.Consumer;

public final class GeneralEventConsumer implements Consumer {
    public static final GeneralEventConsumer LOG_ERROR_F = new GeneralEventConsumer(0);
    public static final GeneralEventConsumer FOLLOW_TOPICS_LOG = new GeneralEventConsumer(1);
    public static final GeneralEventConsumer POST_ERROR_LOG = new GeneralEventConsumer(2);
    public static final GeneralEventConsumer TRIBE_ERROR_LOG = new GeneralEventConsumer(3);
    public static final GeneralEventConsumer TRIBE_SELECT_LOG = new GeneralEventConsumer(4);
    /**
     * Type 5 reaches the default branch, the only one that refreshes the shared GameState
     * instance; any unlisted type would do the same.
     */
    public static final GeneralEventConsumer EVENT_DISPATCH = new GeneralEventConsumer(5);
    public final int type;

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                // Any bizCode other than 10000 throws, turning a successful transport response
                // into an error for the caller.
                if (((BaseResponse) value).bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Expects a Throwable, so this instance only fits an error callback.
                Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                break;
            case 4:
                break;
            default:
                GameState.INSTANCE.refresh();
                break;
        }
    }

    public GeneralEventConsumer(int type) {
        this.type = type;
    }
}
