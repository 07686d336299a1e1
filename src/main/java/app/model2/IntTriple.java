/*
 * A mutable holder for three ints that can be built with any of them forced to zero, and later
 * cleared back to all zeros.
 */
package app.model2;

import java.io.Serializable;

public final class IntTriple implements Serializable {

    public int first;
    public int second;
    public int third;

    // Each set bit in $mask0 replaces the matching argument with zero.
    public IntTriple(int first, int second, int third, int $mask0) {
        if (($mask0 & 1) != 0) {
            first = 0;
        }
        if (($mask0 & 2) != 0) {
            second = 0;
        }
        if (($mask0 & 4) != 0) {
            third = 0;
        }
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void reset() {
        this.first = 0;
        this.second = 0;
        this.third = 0;

    }

    /**
     * Mask 7 sets all three bits, so every argument is replaced and the result is (0, 0, 0).
     */
    public IntTriple() {
        this(0, 0, 0, 7);
    }
}
