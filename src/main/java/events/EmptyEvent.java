/*
 * Bus event with no data; subscribers react only to its type.
 */
package events;

import app.util5.RxBus;

/**
 *
 * 空的事件
 */
public final class EmptyEvent extends RxBus.RxEvent {
    public EmptyEvent() {
    }
}
