/*
 * Another name that the code gives RxJava's Consumer.
 */
package rxfunc;

public interface ItemConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
