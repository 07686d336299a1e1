/*
 * The app's plain logger (Logger2) under the name its caller uses.
 */
package app.util3;

public final class Logger extends Logger2 {
}
