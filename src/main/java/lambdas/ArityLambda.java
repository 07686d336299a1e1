/*
 * Kotlin's Lambda base (kotlin.jvm.internal.Lambda) for a block that takes no arguments.
 */
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda<R> extends Lambda<R> {
    protected ArityLambda() {
        super(0);
    }
}
