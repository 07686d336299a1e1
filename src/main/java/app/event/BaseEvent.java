/*
 * A BusEvent base under the name that the search history events extend.
 */
package app.event;

public class BaseEvent extends BusEvent {
}
