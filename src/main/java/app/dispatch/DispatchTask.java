/*
 * A unit of work that is handed back to its callback on the thread that runs it (see
 * app.pushdetail.listeners.TaskRunnable, which posts it).
 */
package app.dispatch;

public class DispatchTask {

    public interface Callback {
        void dispatch(DispatchTask task);
    }

    public final Callback callback;

    public DispatchTask(Callback callback) {
        this.callback = callback;
    }
}
