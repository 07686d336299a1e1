/*
 * The ad SDK's shared logger (logging.AdLogger) under the name its callers use.
 */
package ads.log;

public final class AdLogger extends logging.AdLogger {
}
