/*
 * Passes control-view events to a BaseVideoView. Back and tap events go to the view's current
 * controlListener, read at event time and skipped when null, and progress changes go to the
 * events' default handling.
 */
package com.news.player.widget;

import playerview.PlayControlView;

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
        PlayControlView.PlayControlEvents.super.onProgressChanged(position, duration, bufferedPosition);
    }
}
