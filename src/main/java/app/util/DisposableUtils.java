/*
 * The dispose helper of app.util9.RxUtils under the name its callers use.
 */
package app.util;

public final class DisposableUtils extends app.util9.RxUtils {
}
