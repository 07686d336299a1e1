/*
 * An observer of a reactive stream whose subscription arrives as a SubscriptionHandle: values,
 * then an error or the completion.
 */
package app.dispatch4;

import reactive.SubscriptionHandle;

public interface Observer2 {

    void onSubscribe(SubscriptionHandle handle);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
