/*
 * Told when the user taps the floating ball (a drag is no tap).
 */
package floatview;

public interface OnBallClickListener {
    void onClick(FloatBallView ballView);
}
