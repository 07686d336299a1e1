/*
 * The short name that the code gives the Lazy that g_2 makes (Kotlin's SynchronizedLazyImpl); it
 * hands getValue and isInitialized to the Kotlin Lazy it wraps.
 */
package ps;

import kotlin.Lazy;

public final class m_2<T> implements Lazy<T> {
    public final kotlin.Lazy<T> lazy;

    public m_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
