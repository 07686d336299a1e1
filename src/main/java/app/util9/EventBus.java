/*
 * A single process-wide event bus that Holder creates on first access. post hands each event to
 * subject through onNext. observe builds its result from subject.e(eventType), wraps that in
 * wr.m_2 and passes it to c with ResponseConsumer.ignoreEvent.
 */
package app.util9;

import androidx.annotation.Nullable;

import app.event.BusEvent;

public class EventBus {

    public final js.a_2<Object> subject;

    private EventBus() {
        js.a_2<Object> subject = new js.b_2<>();
        // wraps the processor so events can be posted from any thread
        this.subject = !(subject instanceof js.c_2) ? new js.c_2<>(subject) : subject;
    }

    public static class Holder {
        public static final EventBus INSTANCE = new EventBus();
    }

    public static void disposeDisposable(@Nullable or.b_2 disposable) {
        // Both dispose helpers accept null and skip objects already disposed, so calling either
        // one twice has no further effect.
        if (disposable != null && !disposable.b) {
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
        mr.f_2 event = this.subject.e(eventType);
        return (mr.f_2<T>) new wr.m_2<>(event).c(ResponseConsumer.ignoreEvent);
    }

}
