/*
 * The page state for a failed load: PlaceholderItemBinder under this name.
 */
package loadstate;

public class LoadFailedCallback extends PlaceholderItemBinder {
}
