/*
 * Another name that the code gives RxJava's Consumer, for the consumers of bus events.
 */
package reactive;

public interface EventConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
