/*
 * loadstate.PlaceholderItemBinder under the name this package's pages use.
 */
package binders;

public class PlaceholderItemBinder extends loadstate.PlaceholderItemBinder {
    public PlaceholderItemBinder() {
    }

    public PlaceholderItemBinder(int titleRes) {
        super(titleRes);
    }
}
