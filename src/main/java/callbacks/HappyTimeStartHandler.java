/*
 * Marks the room's happy time as running when its start event arrives.
 */
package callbacks;

import events.HappyTimeStartEvent;
import io.reactivex.functions.Consumer;
import lowdecibel.HappyTimeHelper;

public final class HappyTimeStartHandler implements Consumer<Object> {
    public static final HappyTimeStartHandler instance = new HappyTimeStartHandler();

    @Override
    public void accept(Object event) {
        if (event instanceof HappyTimeStartEvent) {
            HappyTimeHelper.active = true;
        }
    }
}
