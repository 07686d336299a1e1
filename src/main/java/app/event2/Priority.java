/*
 * How urgently an event should be sent: DEFAULT for normal events, VERY_LOW when it can wait for
 * a good moment, HIGHEST when it should go at once.
 */
package app.event2;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
