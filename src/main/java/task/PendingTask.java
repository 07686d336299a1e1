/*
 * A queued task that knows the collection holding it, so that it can ask to be dropped from it
 * (app.dispatch3.DispatchRunnable kind 20).
 */
package task;

import java.util.Collection;

public interface PendingTask {
    Collection<? super PendingTask> getOwner();
}
