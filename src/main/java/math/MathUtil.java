/*
 * Static helper that returns (t - p * rG) / x.
 */
package math;

public final class MathUtil {

    /**
     * Returns (t - p * rG) / x.
     */
    public static float solveForX(float p, float rG, float t, float x) {
        // Float division never throws: for example, p=2, rG=3, t=10, x=2 gives 2, and x=0 gives
        // infinity or NaN.
        return (t - (p * rG)) / x;
    }

}
