/*
 * A shared transformer that returns upstream.d applied to the value of nr.a_2.a(), after first
 * reading ThreadPools.EXECUTOR.
 */
package app.util9;

import java.util.concurrent.ThreadPoolExecutor;

public final class IoSchedulerTransformer implements mr.j_2 {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    @Override
    public final tu.a_2 a(mr.f_2 upstream) {
        // reads the shared pool so its holder class is initialised
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return upstream.d(nr.a_2.a());
    }
}
