/*
 * Base of the events that app.util9.EventBus carries: post and observe accept only its subtypes,
 * and receivers tell events apart by their class.
 */
package app.event;

public class BusEvent {
}
