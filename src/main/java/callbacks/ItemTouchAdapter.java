/*
 * An adapter whose rows the user may reorder by dragging (the drag helper moves them in it).
 */
package callbacks;

public interface ItemTouchAdapter {
}
