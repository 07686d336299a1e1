/*
 * A callback with three notifications: start, loaded data carrying two ints and a ScaleType, and
 * finish.
 */
package app.callback;

import view.scale.ScaleType;

public interface LoadCallback {

    public void onStart2();

    public void onDataLoaded(int itemStatus, int description, ScaleType scaleType);

    public void onFinish();
}
