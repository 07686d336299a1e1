/*
 * Kotlin's result checks under the code's name: throwOnFailure rethrows the exception that a
 * coroutine step resumed with (ResultKt.throwOnFailure).
 */
package result;

import kotlin.ResultKt;

public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
