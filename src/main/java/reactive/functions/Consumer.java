/*
 * Another name that the code gives RxJava's Consumer.
 */
package reactive.functions;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
