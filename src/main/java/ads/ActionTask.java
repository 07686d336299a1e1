/*
 * Pairs an action name with a delay, and acts as a destroy callback for LifecycleHost.
 */
package ads;

//Action Task
public final class ActionTask implements LifecycleHost.DestroyCallback {
    public ActionTask(String action, final int delay) {
    }

    @Override
    public final void execute() {
    }
}
