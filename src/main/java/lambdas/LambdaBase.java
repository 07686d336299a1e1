/*
 * Kotlin's Lambda base (kotlin.jvm.internal.Lambda) under the name some compiled lambdas use.
 */
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
