/*
 * The emitter that an EmitterSource is handed: RxJava's ObservableEmitter under the name the
 * sources use.
 */
package app.rx;

import io.reactivex.ObservableEmitter;

public interface ItemEmitter<T> extends ObservableEmitter<T> {
}
