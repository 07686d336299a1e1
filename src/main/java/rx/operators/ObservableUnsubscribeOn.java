/*
 * Shifts upstream cancellation onto a given Scheduler while passing signals straight through. Each
 * subscriber is wrapped in an UnsubscribeSubscriber whose boolean value marks it as cancelled.
 * cancel schedules one CancelTask that cancels upstream on the scheduler. From then on, items and
 * completion are dropped and errors go to RxJava's error handler.
 */
package rx.operators;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableUnsubscribeOn<T> extends AbstractObservable<T, T> {
    public final Scheduler scheduler;

    public ObservableUnsubscribeOn(Flowable<T> flowable, Scheduler scheduler) {
        super(flowable);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new UnsubscribeSubscriber<>(subscriber, this.scheduler));
    }

    /**
     * The inherited boolean is the cancelled flag; it starts false and is set only by cancel.
     */
    public static final class UnsubscribeSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
        public Subscription upstream;
        public final Subscriber<? super T> downstream;
        public final Scheduler scheduler;

        public final class CancelTask implements Runnable {
            @Override
            public void run() {
                // Runs on the scheduler, so upstream cancellation never happens on the thread that
                // called cancel.
                UnsubscribeSubscriber.this.upstream.cancel();
            }
        }

        public UnsubscribeSubscriber(Subscriber<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first cancel call schedule a task; repeated or
            // concurrent calls do nothing.
            if (compareAndSet(false, true)) {
                this.scheduler.scheduleDirect(new CancelTask());
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            // After cancellation the downstream no longer gets errors, so they are sent to
            // RxJava's error handler instead of being lost.
            if (get()) {
                RxJavaPlugins.onError(e);
            } else {
                this.downstream.onError(e);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // SubscriptionHelper.validate checks the incoming subscription against the current
            // upstream field before it is stored.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            // Requests are not scheduled; they go upstream on the caller's thread.
            this.upstream.request(n);
        }
    }
}
