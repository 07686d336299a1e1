/*
 * A callback with three notifications: start, loaded data carrying two ints and a ScaleType, and
 * finish.
 */
package app.callback;

import view.scale.ScaleType;

public interface LoadCallback extends ai.IPlayerAction {

    @Override
    default void startAction() {
        onStart2();
    }

    @Override
    default void endAction() {
        onFinish();
    }

    @Override
    default void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
        onDataLoaded(videoWidth, videoHeight, scaleType);
    }

    public void onStart2();

    public void onDataLoaded(int itemStatus, int description, ScaleType scaleType);

    public void onFinish();
}
