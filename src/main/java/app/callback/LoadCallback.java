/*
 * A callback with three notifications: start, loaded data carrying two ints and a ScaleType, and
 * finish.
 */
package app.callback;

import view.scale.ScaleType;

public interface LoadCallback extends ai.b_2 {

    @Override
    default void H() {
        onStart2();
    }

    @Override
    default void j0() {
        onFinish();
    }

    @Override
    default void c1(int videoWidth, int videoHeight, ScaleType scaleType) {
        onDataLoaded(videoWidth, videoHeight, scaleType);
    }

    public void onStart2();

    public void onDataLoaded(int itemStatus, int description, ScaleType scaleType);

    public void onFinish();
}
