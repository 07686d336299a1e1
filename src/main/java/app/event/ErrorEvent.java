/*
 * Event with no fields, so it carries no error details or cause.
 */
package app.event;

public class ErrorEvent extends MessageBuilder {
}
