/*
 * Bus event: a seat was tapped before the room's seat list had arrived.
 */
package events;

import app.util5.RxBus;

public final class SeatNotReadyEvent extends RxBus.RxEvent {
    public SeatNotReadyEvent() {
    }
}
