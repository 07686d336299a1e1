/*
 * Bus event carrying one boxed id, which may be null.
 */
package events;

import app.util5.RxBus;

/**
 *
 * 关于 id 的事件
 */
public final class IdEvent extends RxBus.RxEvent {

    public final Long id;

    public IdEvent(Long id) {
        this.id = id;
    }
}
