/*
 * kotlin.Lazy under the name some callers use; of() makes any Lazy one, by handing on to it.
 */
package lazy;

import kotlin.Lazy;

public interface LazyValue<T> extends Lazy<T> {

    static <T> LazyValue<T> of(Lazy<T> lazy) {
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
