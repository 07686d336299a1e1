/*
 * Another name that the code gives RxJava's Disposable; or.c_2, the Disposable that the code's
 * streams hand out, is one.
 */
package or;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
