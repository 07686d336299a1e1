/*
 * The short name that the code gives Kotlin's Ref.IntRef: a box whose int a can be read and
 * replaced by the lambdas that share it.
 */
package zs;

import java.io.Serializable;

public final class u_2 implements Serializable {
    public int a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
