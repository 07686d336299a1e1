/*
 * Where an EventLogListener sends the events it logs.
 */
package app.analytics;

public class EventSink {
    public Object sink;
}
