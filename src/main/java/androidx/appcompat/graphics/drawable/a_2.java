/*
 * A point between two positions: from start towards target by the fraction, e.g. a(400, 100,
 * 0.25, 100) is 175.
 */
package androidx.appcompat.graphics.drawable;

public final class a_2 {
    private a_2() {
    }

    public static float a(float target, float start, float fraction, float base) {
        return (target - start) * fraction + base;
    }
}
