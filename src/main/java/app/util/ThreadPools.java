/*
 * The shared io pool of app.util9.ThreadPools under the name its callers use.
 */
package app.util;

public final class ThreadPools extends app.util9.ThreadPools {
}
