/*
 * Bus event that carries a single fixed int count to subscribers.
 */
package events;

import app.util5.RxBus;

/**
 *
 *
 * int 对应的事件
 */
public final class IntEvent extends RxBus.RxEvent {

    public final int count;

    public IntEvent(int count) {
        this.count = count;
    }
}
