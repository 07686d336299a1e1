/*
 * The short name that the code gives Kotlin's Pair: a holds the first value, b the second. It is
 * the tree's pair class core.LiveVersionInfo too (first, second), so that a row built under one
 * name reads back under the other.
 */
package ps;

import java.io.Serializable;
import java.util.Objects;

import core.LiveVersionInfo;

public final class j_2<A, B> extends LiveVersionInfo<A, B> implements Serializable {
    public final A a;
    public final B b;

    public j_2(A first, B second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }

    public A getFirst() {
        return a;
    }

    public B getSecond() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof j_2)) {
            return false;
        }
        j_2<?, ?> pair = (j_2<?, ?>) other;
        return Objects.equals(a, pair.a) && Objects.equals(b, pair.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
