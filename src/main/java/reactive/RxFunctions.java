/*
 * The names that the code gives RxJava's Functions (see sr.a_2): the error consumers
 * (errorConsumer, ERROR_CONSUMER, ON_ERROR, ON_ERROR_MISSING, DEFAULT) hand an error to RxJava's plugins,
 * and the actions (emptyAction, EMPTY_ACTION, COMPLETE_ACTION, ON_COMPLETE) do nothing.
 */
package reactive;

import io.reactivex.functions.Consumer;

import sr.a_2;

public final class RxFunctions {
    public static final Consumer<Throwable> errorConsumer = a_2.e;
    public static final Consumer<Throwable> ERROR_CONSUMER = a_2.e;
    public static final Consumer<Throwable> ON_ERROR = a_2.e;
    public static final Consumer<Throwable> ON_ERROR_MISSING = a_2.e;
    public static final Consumer<Throwable> DEFAULT = a_2.e;
    public static final io.reactivex.functions.Action emptyAction = a_2.c;
    public static final io.reactivex.functions.Action EMPTY_ACTION = a_2.c;
    public static final io.reactivex.functions.Action COMPLETE_ACTION = a_2.c;
    public static final io.reactivex.functions.Action ON_COMPLETE = a_2.c;

    private RxFunctions() {
    }
}
