/*
 * The short name that the code gives transport-runtime's SchedulerConfig (served): the delays and
 * conditions of the upload jobs, as the library's default.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public class c_2 extends SchedulerConfig {
    private final SchedulerConfig config;

    public c_2(Clock clock) {
        this.config = SchedulerConfig.getDefault(clock);
    }

    @Override
    Clock getClock() {
        return config.getClock();
    }

    @Override
    Map<Priority, ConfigValue> getValues() {
        return config.getValues();
    }
}
