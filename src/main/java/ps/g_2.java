/*
 * The short names that the code gives Kotlin's lazy builders (LazyKt): b(initializer) is
 * lazy(initializer), synchronized; a(mode, initializer) is lazy(mode, initializer).
 */
package ps;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class g_2 {
    private g_2() {
    }

    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return new m_2<>(LazyKt.lazy(initializer));
    }

    public static <T> Lazy<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new m_2<>(LazyKt.lazy(mode, initializer));
    }
}
