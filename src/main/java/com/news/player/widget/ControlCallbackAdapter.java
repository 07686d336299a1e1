/*
 * Passes control-view events to a BaseVideoView. Back and tap events go to the view's current
 * controlListener, read at event time and skipped when null, and progress changes are handed to
 * PlayControlEventsDefaults together with this adapter.
 */
package com.news.player.widget;

import control.PlayControlEventsDefaults;
import control.PlayControlView;

public class ControlCallbackAdapter implements PlayControlView.PlayControlEvents {

    public final BaseVideoView view;

    public ControlCallbackAdapter(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public void onBackClick() {
        if (view.controlListener != null) {
            view.controlListener.onBackClick();
        }
    }

    @Override
    public void onControllerTap() {
        if (view.controlListener != null) {
            view.controlListener.onControllerTap();
        }
    }

    @Override
    public void onProgressChanged(long position, long duration, long bufferedPosition) {
        PlayControlEventsDefaults.onProgressChanged(this, position, duration, bufferedPosition);
    }
}
