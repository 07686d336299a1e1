/*
 * loadstate.NoNetworkItemBinder under the name this package's pages use.
 */
package binder;

public class NoNetworkItemBinder extends loadstate.NoNetworkItemBinder {
}
