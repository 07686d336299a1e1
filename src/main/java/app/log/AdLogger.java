/*
 * The ad logger (logging.AdLogger) under the name its callers use.
 */
package app.log;

public final class AdLogger extends logging.AdLogger {
}
