package app.util5;

import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RxBus {
    public static final ThreadPoolExecutor ioPool = new ThreadPoolExecutor(5, 20, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1024), new cs.i_2("pool-rxutils"), new ThreadPoolExecutor.DiscardPolicy());
    public final js.a_2<Object> bus;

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
        js.a_2<Object> subject = new js.b_2<>();
        this.bus = subject instanceof js.c_2 ? subject : new js.c_2<>(subject);
    }

    public <T extends RxEvent> mr.f_2<T> observeEvents(Class<T> clazz) {
        mr.f_2 events = this.bus.e(clazz);
        return new wr.m_2<>(events).c(z0.x_2.j);
    }
}
