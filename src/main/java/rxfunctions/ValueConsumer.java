/*
 * Another name that the code gives RxJava's Consumer.
 */
package rxfunctions;

public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
