/*
 * The page state for a list whose load failed and can be retried: PlaceholderItemBinder's.
 */
package binders;

public class FeedRetryBinder extends loadstate.PlaceholderItemBinder {
}
