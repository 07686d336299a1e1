/*
 * Hands a Runnable to an executor that the implementation chooses.
 */
package app.util10;

public interface TaskExecutor {
    void execute2(Runnable task);
}
