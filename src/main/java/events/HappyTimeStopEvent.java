/*
 * Bus event: the room's happy time ended.
 */
package events;

import app.util5.RxBus;

public final class HappyTimeStopEvent extends RxBus.RxEvent {
    public HappyTimeStopEvent() {
    }
}
