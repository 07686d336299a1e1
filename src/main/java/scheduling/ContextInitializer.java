/*
 * The event runtime's start-up scheduling (datatransport's WorkInitializer) under the name the
 * merged callbacks give it: every context that still holds stored events is handed to the work
 * scheduler for its first upload attempt.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class ContextInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public ContextInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
