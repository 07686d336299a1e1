/*
 * The short name that the code gives Kotlin's Ref.ObjectRef: a box whose value a can be read and
 * replaced by the lambdas that share it.
 */
package zs;

import java.io.Serializable;

public final class v_2<T> implements Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
