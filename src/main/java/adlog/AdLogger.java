/*
 * The ad SDK's shared logger (logging.AdLogger) under the name its callers use.
 */
package adlog;

public final class AdLogger extends logging.AdLogger {
}
