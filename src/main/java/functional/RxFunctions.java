/*
 * RxJava's shared callbacks (io.reactivex.internal.functions.Functions) under the names the
 * subscribers use: an action that does nothing, and an error consumer that hands the error to
 * RxJavaPlugins.
 */
package functional;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class RxFunctions {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ERROR_CONSUMER;
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;

    private RxFunctions() {
    }
}
