/*
 * Holds one coroutine Job in a static field shared app-wide.
 */
package app.util4;

import kotlinx.coroutines.Job;

final public class GlobalHolder {

  public static Job state;
}
