/*
 * Bus event: the room list of this category (the list's room type) was refreshed by the user;
 * other lists of it may refresh too.
 */
package events;

import app.util5.RxBus;

public final class RoomListRefreshEvent extends RxBus.RxEvent {
    public final String category;

    public RoomListRefreshEvent(String category) {
        this.category = category;
    }
}
