/*
 * loadstate.PlaceholderItemBinder under the name this package's pages use.
 */
package binders;

public class ErrorItemBinder extends loadstate.PlaceholderItemBinder {
}
