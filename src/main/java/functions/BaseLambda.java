/*
 * Kotlin's Lambda base (kotlin.jvm.internal.Lambda) under the name some compiled lambdas use.
 */
package functions;

import kotlin.jvm.internal.Lambda;

public abstract class BaseLambda<R> extends Lambda<R> {
    protected BaseLambda(int arity) {
        super(arity);
    }
}
