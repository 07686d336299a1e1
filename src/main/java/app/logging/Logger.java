/*
 * The app's plain logger (app.util3.Logger2) under the name its callers use.
 */
package app.logging;

public final class Logger extends app.util3.Logger2 {
}
