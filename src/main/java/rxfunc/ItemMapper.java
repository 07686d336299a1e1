/*
 * Another name that the code gives RxJava's Function, for the mappers of stream items.
 */
package rxfunc;

public interface ItemMapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
