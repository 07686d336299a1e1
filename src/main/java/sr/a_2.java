/*
 * The short name that the code gives RxJava's Functions: e is the error consumer that hands an
 * error to RxJava's plugins (ERROR_CONSUMER), c the action that does nothing (EMPTY_ACTION).
 */
package sr;

import io.reactivex.internal.functions.Functions;

import io.reactivex.functions.Consumer;

public class a_2 {
    public static final Consumer<Throwable> e = Functions.ERROR_CONSUMER::accept;
    public static final io.reactivex.functions.Action c = Functions.EMPTY_ACTION::run;

    protected a_2() {
    }
}
