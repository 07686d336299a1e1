/*
 * Kotlin's lazy (LazyKt.lazy): the value is made by initializer on first use, once.
 */
package lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        return LazyValue.of(LazyKt.lazy(initializer));
    }
}
