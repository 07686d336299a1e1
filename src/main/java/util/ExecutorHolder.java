/*
 * The shared io pool of app.util9.ThreadPools (the one RxBus runs its work on) under the name
 * its callers use.
 */
package util;

public final class ExecutorHolder extends app.util9.ThreadPools {
}
