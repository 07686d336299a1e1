/*
 * Turns an amount counted over a duration of count units into a per-second rate.
 */
package perf;

import java.util.concurrent.TimeUnit;

public class DurationRate {
    public long amount;
    public long count;
    public TimeUnit unit;

    public DurationRate(long amount, long count, TimeUnit unit) {
        this.amount = amount;
        this.count = count;
        this.unit = unit;
    }

    public double perSecond() {
        // For example, 30 over 500 milliseconds gives 30/500*1000 = 60. Coarser units first
        // convert count to whole seconds, so 30 over 2 MINUTES gives 30/120 = 0.25. A count of
        // zero yields Infinity or NaN.
        TimeUnit timeUnit = this.unit;
        if (timeUnit == TimeUnit.NANOSECONDS) {
            return (double) this.amount / this.count * TimeUnit.SECONDS.toNanos(1L);
        }
        if (timeUnit == TimeUnit.MICROSECONDS) {
            return (double) this.amount / this.count * TimeUnit.SECONDS.toMicros(1L);
        }
        if (timeUnit == TimeUnit.MILLISECONDS) {
            return (double) this.amount / this.count * TimeUnit.SECONDS.toMillis(1L);
        }
        return (double) this.amount / timeUnit.toSeconds(this.count);
    }
}
