/*
 * Firebase's Deferred (a component that may arrive later) with its handler under the name the
 * callers use: a Handler is a DeferredHandler.
 */
package deferred;

import com.google.firebase.inject.Deferred.DeferredHandler;

public interface Deferred<T> extends com.google.firebase.inject.Deferred<T> {
    interface Handler<T> extends DeferredHandler<T> {
    }
}
