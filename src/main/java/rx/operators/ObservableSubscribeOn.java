/*
 * Moves subscription to the source onto a worker of the given Scheduler, so upstream subscribe work
 * runs on that worker's thread. subscribeActual creates one worker per subscriber, wraps the
 * downstream in a SubscribeOnSubscriber, hands that wrapper to the downstream first and only then
 * schedules it. When the worker runs it, the wrapper subscribes to the source. Downstream requests
 * that arrive before the upstream Subscription exists are parked in a counter and replayed in
 * onSubscribe. requestOn decides whether later requests are re-scheduled onto the worker or issued
 * on the caller's thread.
 */
package rx.operators;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Publisher;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends AbstractObservable<T, T> {
    public final Scheduler scheduler;

    public final boolean requestOn;

    public ObservableSubscribeOn(Flowable<T> flowable, Scheduler scheduler, boolean requestOn) {
        super(flowable);
        this.scheduler = scheduler;
        this.requestOn = requestOn;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Scheduler.Worker createWorker = this.scheduler.createWorker();
        SubscribeOnSubscriber subscribeOnSubscriber = new SubscribeOnSubscriber(subscriber, createWorker, this.source, this.requestOn);
        // The downstream gets its Subscription before the source is subscribed, so it can request
        // or cancel early; those requests are held in requested until run has subscribed upstream.
        subscriber.onSubscribe(subscribeOnSubscriber);
        createWorker.schedule(subscribeOnSubscriber);
    }

    /**
     * The AtomicReference<Thread> value is the worker thread that ran run, which requestUpstream
     * compares against the calling thread.
     */
    public static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements FlowableSubscriber<T>, Subscription, Runnable {
        public final Subscriber<? super T> downstream;
        public Publisher<T> source;
        public final boolean nonScheduledRequests;
        public final AtomicLong requested;

        /**
         * Set once by onSubscribe; stays null until the worker has subscribed to the source.
         */
        public final AtomicReference<Subscription> upstream;
        public final Scheduler.Worker worker;

        public SubscribeOnSubscriber(Subscriber<? super T> downstream, Scheduler.Worker worker, Publisher<T> source, boolean requestOn) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<>();
            this.requested = new AtomicLong();
            // Stored inverted: true means requests are forwarded on the calling thread, never
            // scheduled.
            this.nonScheduledRequests = !requestOn;
        }

        // Requests directly when allowed or already on the worker thread, otherwise hands the request to the worker.
        public void requestUpstream(long n, Subscription subscription) {
            if (this.nonScheduledRequests || Thread.currentThread() == get()) {
                subscription.request(n);
            } else {
                // Scheduled requests run later on the worker, after any task already queued there.
                this.worker.schedule(new RequestTask(subscription, n));
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(this.upstream);
            // Disposing the worker also drops any pending RequestTask and, if run has not started
            // yet, the subscription itself.
            this.worker.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
            // The worker is disposed only after the downstream has been told, since no further
            // upstream work is needed once the stream has ended.
            this.worker.dispose();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
            this.worker.dispose();
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
                // getAndSet(0) drains what was requested before upstream arrived, so each parked
                // amount is forwarded once; for example, request(5) before onSubscribe leaves 5
                // here, which is sent upstream now.
                long andSet = this.requested.getAndSet(0);
                if (andSet != 0) {
                    requestUpstream(andSet, subscription);
                }
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Subscription subscription = this.upstream.get();
                if (subscription != null) {
                    requestUpstream(n, subscription);
                    return;
                }
                // No upstream yet, so n is added to the parked total, capped at Long.MAX_VALUE.
                BackpressureHelper.add(this.requested, n);
                // Re-checked after parking because onSubscribe may have drained the counter
                // between the first get and addCapped; without this second drain those n items
                // would never be requested.
                Subscription current = this.upstream.get();
                if (current != null) {
                    long andSet = this.requested.getAndSet(0);
                    if (andSet != 0) {
                        requestUpstream(andSet, current);
                    }
                }
            }
        }

        @Override
        public void run() {
            // Records the worker thread before subscribing, so requests made synchronously from
            // inside subscribe go straight upstream instead of being re-queued.
            lazySet(Thread.currentThread());
            Publisher<T> observableSource = this.source;
            // The source reference is cleared before subscribing, so the wrapper does not keep it
            // alive.
            this.source = null;
            observableSource.subscribe(this);
        }

        public static final class RequestTask implements Runnable {
            public final Subscription subscription;

            public final long n;

            public RequestTask(Subscription subscription, long n) {
                this.subscription = subscription;
                this.n = n;
            }

            @Override
            public void run() {
                this.subscription.request(this.n);
            }
        }
    }
}
