/*
 * Abstract event carrying an optional integer code, a payload and a priority. The of factory
 * builds the code-less PayloadEvent with the default priority and rejects a null payload.
 */
package app.event2;

import androidx.annotation.Nullable;

/**
 * 事件对象
 */
public abstract class Event2<T> {

    /**
     * 返回事件编号
     *
     * @return 事件编号
     */
    @Nullable
    public abstract Integer code();

    /**
     * 返回事件载体
     *
     * @return 事件载体
     */
    public abstract T payload();

    /**
     * 返回事件优先级
     *
     * @return 事件优先级
     */
    public abstract Priority priority();

    /**
     * 创建事件对象
     *
     * @param payload     事件载体
     * @param <T>         事件载体类型
     * @return {@link Event2}
     * @throws NullPointerException 如果 {@code payload} 为 {@code null} 则抛出
     */
    public static <T> Event2<T> of(T payload) {
        return new PayloadEvent<>(null, payload, Priority.DEFAULT);
    }
}
