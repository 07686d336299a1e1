/*
 * A single process-wide event bus that Holder creates on first access. post hands each event to
 * subject through onNext. observe gives the events of one type, buffered for slow subscribers,
 * through ResponseConsumer.ignoreEvent.
 */
package app.util9;

import androidx.annotation.Nullable;

import app.event.BusEvent;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class EventBus {

    public final FlowableProcessor<Object> subject;

    private EventBus() {
        // serialized, so events can be posted from any thread
        this.subject = PublishProcessor.create().toSerialized();
    }

    public static class Holder {
        public static final EventBus INSTANCE = new EventBus();
    }

    public static void disposeDisposable(@Nullable io.reactivex.disposables.CompositeDisposable disposable) {
        // Both dispose helpers accept null and skip objects already disposed, so calling either
        // one twice has no further effect.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void disposeQuietly(@Nullable io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public <T extends BusEvent> void post(T event) {
        this.subject.onNext(event);
    }

    public <T extends BusEvent> mr.f_2<T> observe(Class<T> eventType) {
        return mr.f_2.of(this.subject.ofType(eventType).onBackpressureBuffer()).c(ResponseConsumer.ignoreEvent);
    }

}
