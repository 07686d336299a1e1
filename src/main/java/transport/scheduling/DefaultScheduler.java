/*
 * schedule only hands a TaskRunnable to the executor. The backend lookup, payload decoration and
 * queuing happen later on the executor's thread, and the result goes to the failure callback.
 */
package transport.scheduling;

import app.event2.FailureCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.backend.BackendRegistry;
import transport.event.EventContext;
import transport.event.EventPayload;
import transport.event.EventRuntime;
import transport.jobs.EventQueue;
import transport.time.Clock;
import transport.work.WorkScheduler;

public class DefaultScheduler implements Scheduler {
    /**
     * Logs under EventRuntime's class name rather than this class's, and TaskRunnable also writes
     * to it.
     */
    public static final Logger LOG = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backends;
    public final EventQueue eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(Executor executor, BackendRegistry backends, EventQueue eventStore, Clock clock, WorkScheduler workScheduler) {
        this.executor = executor;
        this.backends = backends;
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }

    @Override
    public void schedule(EventContext eventContext, EventPayload eventPayload, FailureCallback failureCallback) {
        // The arguments are reordered for the TaskRunnable constructor, which takes the callback
        // before the payload.
        this.executor.execute(new TaskRunnable(this, eventContext, failureCallback, eventPayload));
    }
}
