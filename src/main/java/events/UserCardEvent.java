/*
 * Bus event: a user's card is to be shown on the room screen.
 */
package events;

import app.util5.RxBus;

public final class UserCardEvent extends RxBus.RxEvent {
    public UserCardEvent() {
    }
}
