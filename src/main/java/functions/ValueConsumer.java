/*
 * RxJava's Consumer under the name some subscribers use.
 */
package functions;

import io.reactivex.functions.Consumer;

public interface ValueConsumer<T> extends Consumer<T> {
}
