/*
 * The error end of bus subscriptions that have nothing to do on failure: the stream's default
 * error consumer (RxJava's, which reports the error to the global handler).
 */
package errors;

public final class ErrorHandlers {
    public static final io.reactivex.functions.Consumer<Throwable> DEFAULT = sr.a_2.e;
    public static final io.reactivex.functions.Consumer<Throwable> defaultHandler = DEFAULT;

    private ErrorHandlers() {
    }
}
