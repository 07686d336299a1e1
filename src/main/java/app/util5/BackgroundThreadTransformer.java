package app.util5;

import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundThreadTransformer implements mr.j_2 {
    public static final BackgroundThreadTransformer INSTANCE = new BackgroundThreadTransformer();

    @Override
    public final tu.a_2 a(mr.f_2 flowable) {
        // Reading the pool makes sure RxBus is initialised.
        ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
        io.reactivex.Scheduler scheduler = ks.a_2.c;
        return flowable.i(scheduler).d(scheduler);
    }
}
