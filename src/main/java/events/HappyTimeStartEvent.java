/*
 * Bus event: the room's happy time began.
 */
package events;

import app.util5.RxBus;

public final class HappyTimeStartEvent extends RxBus.RxEvent {
    public HappyTimeStartEvent() {
    }
}
