/*
 * What an EventForwarder passes on: the event names it lets through and the target it sends them to.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

public class EventConfig {
    public final Set<String> allowedEvents = new HashSet<>();
    public Object sink;
}
