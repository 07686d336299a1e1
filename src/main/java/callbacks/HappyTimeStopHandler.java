/*
 * Marks the room's happy time as over when its stop event arrives.
 */
package callbacks;

import events.HappyTimeStopEvent;
import io.reactivex.functions.Consumer;
import lowdecibel.HappyTimeHelper;

public final class HappyTimeStopHandler implements Consumer<Object> {
    public static final HappyTimeStopHandler instance = new HappyTimeStopHandler();

    @Override
    public void accept(Object event) {
        if (event instanceof HappyTimeStopEvent) {
            HappyTimeHelper.active = false;
        }
    }
}
