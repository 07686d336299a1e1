/*
 * Immutable bus event carrying a boxed id, which may be null, together with a name and an enabled
 * flag.
 */
package events;

import app.util5.RxBus;

/**
 * 包含 Long 类型的 id、字符串和 boolean 状态的事件
 */
public final class UserStringEvent extends RxBus.RxEvent {

    public final Long id;

    public final String name;

    public final boolean enabled;

    public UserStringEvent(Long id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }
}
