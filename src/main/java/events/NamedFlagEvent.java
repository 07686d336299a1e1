/*
 * Immutable bus event with a boxed id, a name and an enabled flag, each set once in the
 * constructor.
 */
package events;

import app.util5.RxBus;

/**
 *
 *
 * 包含id，name，简单状态位的事件
 */
public final class NamedFlagEvent extends RxBus.RxEvent {

    public final Long id;
    public final String name;
    public final boolean enabled;

    public NamedFlagEvent(Long id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }
}
