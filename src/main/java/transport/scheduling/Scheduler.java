/*
 * Contract for queuing an event for the backend named in its context and reporting the outcome
 * through the callback.
 */
package transport.scheduling;

import app.event2.FailureCallback;

import transport.event.EventContext;
import transport.event.EventPayload;

public interface Scheduler {
    void schedule(EventContext eventContext, EventPayload eventPayload, FailureCallback failureCallback);
}
