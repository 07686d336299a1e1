/*
 * The event store's client-metrics table as the merged store callbacks use it: reset clears the
 * counted metrics.
 */
package persistence;

public interface MetricsTable {
    void reset();
}
