/*
 * The ad logger (logging.AdLogger) under the name its callers use.
 */
package app.logging;

public final class AdLogger extends logging.AdLogger {
}
