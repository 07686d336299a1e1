/*
 * The per-download state that the transfer's interceptors share: whether the server answered a
 * ranged request, so that a broken transfer can resume from where it stopped.
 */
package download;

public final class TaskLock {
    public volatile boolean resumable;
}
