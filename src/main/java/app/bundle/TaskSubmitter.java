/*
 * Accepts network tasks to run; false means the task was not taken (for one with the same key
 * is still pending).
 */
package app.bundle;

public interface TaskSubmitter {
    boolean enqueue(NetworkTask task);
}
