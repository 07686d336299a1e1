/*
 * loadstate.NoContentItemBinder under the name this package's pages use.
 */
package empty;

public class NoContentItemBinder extends loadstate.NoContentItemBinder {
    public NoContentItemBinder(int titleRes) {
        super(titleRes);
    }

    public NoContentItemBinder(int imageRes, int titleRes, int buttonRes) {
        super(imageRes, titleRes, buttonRes);
    }
}
