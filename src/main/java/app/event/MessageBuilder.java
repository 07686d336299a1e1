/*
 * The event and payload base that most events of this app extend: a BusEvent with no members of
 * its own.
 */
package app.event;

public class MessageBuilder extends BusEvent {
}
