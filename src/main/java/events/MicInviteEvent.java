/*
 * Bus event: the user was invited to take a seat on the microphone.
 */
package events;

import app.util5.RxBus;

public final class MicInviteEvent extends RxBus.RxEvent {
    public MicInviteEvent() {
    }
}
