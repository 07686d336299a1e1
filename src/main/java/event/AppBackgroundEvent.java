package event;

import app.util5.RxBus.RxEvent;

/** Posted on the RxBus when the app has stayed in the background for 500 ms and its session ends. */
public final class AppBackgroundEvent extends RxEvent {
}
