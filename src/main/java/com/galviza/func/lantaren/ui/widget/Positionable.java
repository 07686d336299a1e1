/*
 * Contract for an object placed at a long position, with a Listener told when a drag starts, on
 * each position change (flagged by whether a drag is in progress) and when the drag ends.
 */
package com.galviza.func.lantaren.ui.widget;

public interface Positionable {
    void setPosition(long position);

    interface Listener {
        void onDragStarted(Positionable positionable, long position);
        void onPositionChanged(Positionable positionable, long position, boolean dragging);
        void onDragEnded(Positionable positionable, long position);
    }
}
