/*
 * Event with no fields of its own, so only its type signals anything.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class PayEvent extends RxEvent {
}
