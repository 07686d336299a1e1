/*
 * Wraps an action and a delay in an ActionTask and registers it with LifecycleHost.
 */
package ads;

public class TaskLauncher {

    /**
     * Registers a new {@link ActionTask} for the given action and delay.
     */
    public static void submit(String action, final int delay) {
        LifecycleHost.register(new ActionTask(action, delay));
    }

}
