/*
 * loadstate.NoNetworkItemBinder under the name this package's pages use.
 */
package empty;

public class NoNetworkPage extends loadstate.NoNetworkItemBinder {
}
