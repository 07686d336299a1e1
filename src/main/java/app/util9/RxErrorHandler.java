/*
 * The check and the error end of a request's stream in one consumer: an answer whose bizCode is not
 * 10000 (success) is turned into an error, and an error that reaches a subscriber is printed.
 * Used with doOnNext it checks answers, as a subscriber's error consumer it logs the error.
 */
package app.util9;

import com.fentedex.common.data.BaseResponse;

public final class RxErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public static final RxErrorHandler INSTANCE = new RxErrorHandler();
    public static final RxErrorHandler CHECK_RESPONSE = INSTANCE;
    public static final RxErrorHandler HANDLER = INSTANCE;
    public static final RxErrorHandler ERROR_CONSUMER = INSTANCE;

    private RxErrorHandler() {
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            ((Throwable) value).printStackTrace();
        } else if (value instanceof BaseResponse && ((BaseResponse) value).bizCode != 10000) {
            throw new RuntimeException("bizcode err");
        }
    }
}
