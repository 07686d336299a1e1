/*
 * Another name that the code gives RxJava's Disposable; or.c_2, the Disposable that the code's
 * streams hand out, is one.
 */
package rx.disposables;

public interface StreamHandle extends io.reactivex.disposables.Disposable {
}
