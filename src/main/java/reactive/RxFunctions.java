/*
 * The names that the code gives RxJava's Functions (see sr.a_2): the error consumers
 * (errorConsumer, ERROR_CONSUMER, ON_ERROR, ON_ERROR_MISSING, DEFAULT) hand an error to RxJava's plugins,
 * and the actions (emptyAction, EMPTY_ACTION, COMPLETE_ACTION, ON_COMPLETE) do nothing.
 */
package reactive;

import qr.f_2;

import sr.a_2;

public final class RxFunctions {
    public static final f_2<Throwable> errorConsumer = a_2.e;
    public static final f_2<Throwable> ERROR_CONSUMER = a_2.e;
    public static final f_2<Throwable> ON_ERROR = a_2.e;
    public static final f_2<Throwable> ON_ERROR_MISSING = a_2.e;
    public static final f_2<Throwable> DEFAULT = a_2.e;
    public static final qr.a_2 emptyAction = a_2.c;
    public static final qr.a_2 EMPTY_ACTION = a_2.c;
    public static final qr.a_2 COMPLETE_ACTION = a_2.c;
    public static final qr.a_2 ON_COMPLETE = a_2.c;

    private RxFunctions() {
    }
}
