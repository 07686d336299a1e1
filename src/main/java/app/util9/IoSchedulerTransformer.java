/*
 * A shared transformer that returns upstream.observeOn applied to the value of nr.a_2.a(), after first
 * reading ThreadPools.EXECUTOR.
 */
package app.util9;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.concurrent.ThreadPoolExecutor;

import org.reactivestreams.Publisher;

public final class IoSchedulerTransformer implements FlowableTransformer {

    public static final IoSchedulerTransformer INSTANCE = new IoSchedulerTransformer();

    @Override
    public final Publisher apply(Flowable upstream) {
        // reads the shared pool so its holder class is initialised
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return upstream.observeOn(nr.a_2.a());
    }
}
