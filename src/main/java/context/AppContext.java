/*
 * The ad SDK's application context (core.AppContext) under the name its callers use.
 */
package context;

public final class AppContext extends core.AppContext {
}
