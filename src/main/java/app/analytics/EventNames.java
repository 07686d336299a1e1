/*
 * Event names that the analytics listeners never pass on.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

public class EventNames {
    public static final Set<String> excludedEvents = new HashSet<>();
}
