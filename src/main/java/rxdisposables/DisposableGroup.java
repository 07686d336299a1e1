/*
 * Another name that the code gives RxJava's CompositeDisposable (see or.b_2).
 */
package rxdisposables;

public class DisposableGroup extends or.b_2 {
}
