/*
 * The gift video player's action listener (AlphaPlayer's IPlayerAction under its short names):
 * c1 the video's size and scale type are known, H the video started, j0 it ended (C is the end as
 * the player calls it).
 */
package ai;

import view.scale.ScaleType;

public interface b_2 {
    void c1(int videoWidth, int videoHeight, ScaleType scaleType);

    void H();

    void j0();

    default void C() {
        j0();
    }
}
