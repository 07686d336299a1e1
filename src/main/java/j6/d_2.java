/*
 * loadstate.LoadManager with the short names some pages use: a is the layout, c() shows the
 * content, and a() tells which state is shown.
 */
package j6;

import functions.ViewBinder;
import loadstate.LoadManager;
import loadstate.StateLayout;

public class d_2<T> extends LoadManager<T> {
    public final StateLayout a;

    public d_2(StateLayout layout) {
        super(layout);
        this.a = layout;
    }

    public void c() {
        showContent();
    }

    public Class<?> a() {
        return getViewClass();
    }

    /** Lets binder reach the view of the state of that class. */
    public d_2<T> b(Class<?> stateClass, ViewBinder binder) {
        register(stateClass, binder);
        return this;
    }
}
