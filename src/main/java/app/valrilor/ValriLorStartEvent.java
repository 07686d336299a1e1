/*
 * An RxBus signal with no payload. When it arrives, ValriLorManager calls releaseLock.
 */
package app.valrilor;

import app.util5.RxBus;

public final class ValriLorStartEvent extends RxBus.RxEvent {

}
