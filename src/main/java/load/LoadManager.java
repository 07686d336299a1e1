/*
 * loadstate.LoadManager under the name this package's pages use.
 */
package load;

import loadstate.StateLayout;

public class LoadManager<T> extends loadstate.LoadManager<T> {
    public LoadManager(StateLayout layout) {
        super(layout);
    }
}
