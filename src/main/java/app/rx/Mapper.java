/*
 * The mapping step of an RxJava chain under the name the post media processor gives it: one value
 * in, one value out (Observable.map takes it as RxJava's Function).
 */
package app.rx;

public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
