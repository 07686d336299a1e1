package event;

import app.util5.RxBus.RxEvent;

/** Posted when the server tells this user to mute the microphone in the voice room. */
public final class MuteVoiceEvent extends RxEvent {
}
