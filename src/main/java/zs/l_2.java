/*
 * The short name that the code gives Kotlin's Lambda, the base class of Kotlin's function objects
 * (arity is the number of parameters).
 */
package zs;

public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
