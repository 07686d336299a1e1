package app.util5;

import java.util.concurrent.ThreadPoolExecutor;

public final class MainThreadTransformer implements mr.j_2 {
    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    @Override
    public final tu.a_2 a(mr.f_2 flowable) {
        // Reading the pool makes sure RxBus is initialised.
        ThreadPoolExecutor threadPoolExecutor = RxBus.ioPool;
        return flowable.d(nr.a_2.a());
    }
}
