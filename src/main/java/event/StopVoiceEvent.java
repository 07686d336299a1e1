package event;

import app.util5.RxBus.RxEvent;

/** Posted when the server tells this user's voice to stop in the voice room. */
public final class StopVoiceEvent extends RxEvent {
}
