/*
 * Builds a new JobServiceScheduler on every get() from the context, clock and job scheduler
 * configuration that its injected providers return.
 */
package transport.scheduling;

import android.content.Context;

import app.player2.InstanceProvider;

import transport.jobs.JobServiceScheduler;
import transport.store.EventStore;
import transport.time.Clock;

public final class SchedulerFactory
implements InstanceProvider {
    /**
     * Each provider is asked again on every get(), so each scheduler reflects what those providers
     * return at that moment.
     */
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<Clock> clockProvider;
    public final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2> jobSchedulerProvider;
    public final InstanceProvider<EventStore> eventStoreProvider;

    public SchedulerFactory(InstanceProvider<Context> contextProvider, InstanceProvider<Clock> clockProvider, InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2> jobSchedulerProvider, InstanceProvider<EventStore> eventStoreProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Clock clock = this.clockProvider.get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 jobSchedulerConfig = this.jobSchedulerProvider.get();
        // resolved but not passed on
        EventStore eventStore = this.eventStoreProvider.get();
        // A fresh scheduler is returned on each call, so a caller that needs one shared instance
        // must keep it.
        return new JobServiceScheduler(context, clock, jobSchedulerConfig);
    }
}
