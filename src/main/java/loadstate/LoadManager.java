/*
 * A page put under state control: its StateLayout (reachable under each name the pages use) and
 * the calls that switch it back to the page's content.
 */
package loadstate;

import functions.ViewBinder;
import i6.ContentState;

public class LoadManager<T> {
    public final StateLayout layout;
    public final StateLayout loadLayout;
    public final StateLayout holder;
    public final StateLayout stateHolder;
    public final StateLayout stateLayout;
    public final StateLayout controller;
    public final StateLayout view;

    public LoadManager(StateLayout layout) {
        this.layout = layout;
        this.loadLayout = layout;
        this.holder = layout;
        this.stateHolder = layout;
        this.stateLayout = layout;
        this.controller = layout;
        this.view = layout;
    }

    public void showContent() {
        layout.showState(ContentState.class);
    }

    /** Lets binder reach the view of the state of that class. */
    public LoadManager<T> register(Class<?> stateClass, ViewBinder binder) {
        layout.order(stateClass, binder);
        return this;
    }

    public Class<?> getViewClass() {
        return layout.getCurrentState();
    }
}
