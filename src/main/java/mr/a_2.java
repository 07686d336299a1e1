/*
 * The short name that the code gives RxJava's BackpressureStrategy, whose values it reads.
 */
package mr;

import io.reactivex.BackpressureStrategy;

public final class a_2 {
    public static final BackpressureStrategy MISSING = BackpressureStrategy.MISSING;
    public static final BackpressureStrategy ERROR = BackpressureStrategy.ERROR;
    public static final BackpressureStrategy BUFFER = BackpressureStrategy.BUFFER;
    public static final BackpressureStrategy DROP = BackpressureStrategy.DROP;
    public static final BackpressureStrategy LATEST = BackpressureStrategy.LATEST;

    private a_2() {
    }
}
