/*
 * Kotlin's ResultKt under a short name: s(result) rethrows the failure a result holds.
 */
package g8;

import kotlin.ResultKt;

public final class e_2 {
    private e_2() {
    }

    public static void s(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
