/*
 * Provides one static list of Listener objects that the whole process shares. It starts empty and
 * can be changed.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

public class Listeners {

    public abstract static class Listener {
    }

    public static final List<Listener> listeners;

    static {
        new ArrayList<Listener>();
        listeners = new ArrayList<Listener>();
    }

}
