/*
 * The short name that the code gives RxJava's Functions: e is the error consumer that hands an
 * error to RxJava's plugins (ERROR_CONSUMER), c the action that does nothing (EMPTY_ACTION).
 */
package sr;

import io.reactivex.internal.functions.Functions;

import qr.f_2;

public class a_2 {
    public static final f_2<Throwable> e = Functions.ERROR_CONSUMER::accept;
    public static final qr.a_2 c = Functions.EMPTY_ACTION::run;

    protected a_2() {
    }
}
