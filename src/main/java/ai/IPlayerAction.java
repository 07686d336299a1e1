/*
 * The gift video player's action listener (AlphaPlayer's IPlayerAction):
 * onVideoSizeChanged the video's size and scale type are known, startAction the video started,
 * endAction it ended (C is the end as the player calls it).
 */
package ai;

import view.scale.ScaleType;

public interface IPlayerAction {
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void startAction();

    void endAction();

    default void C() {
        endAction();
    }
}
