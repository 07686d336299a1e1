/*
 * Runs a process-wide event bus on a serialized publish processor, created lazily through a holder
 * class, and owns the bounded thread pool that the transformers schedule on.
 */
package app.util5;

import androidx.annotation.Nullable;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RxBus {
    /**
     * Five core threads stay alive, and extra threads up to twenty start only once the 1024-slot
     * queue is full and die after 10 ms idle; past that, tasks are silently dropped.
     */
    public static final ThreadPoolExecutor ioPool = new ThreadPoolExecutor(5, 20, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1024), runnable -> new Thread(runnable, "pool-rxutils"), new ThreadPoolExecutor.DiscardPolicy());
    public final FlowableProcessor<Object> bus;

    public static class RxEvent {
    }

    public static class SingletonHolder {
        public static final RxBus INSTANCE = new RxBus();
    }

    public static void disposeQuietly(@Nullable io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private RxBus() {
        // serialized, so events can be posted from any thread
        this.bus = PublishProcessor.create().toSerialized();
    }

    /**
     * Subscribers see only matching events posted after they subscribe, and a slow subscriber's
     * events are buffered rather than dropped.
     */
    public <T extends RxEvent> mr.f_2<T> observeEvents(Class<T> clazz) {
        return mr.f_2.of(this.bus.ofType(clazz).onBackpressureBuffer());
    }
}
