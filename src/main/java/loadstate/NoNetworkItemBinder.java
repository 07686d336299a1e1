/*
 * The page state for a load that found no network: NetworkErrorState under this name.
 */
package loadstate;

import app.more.state.NetworkErrorState;

public class NoNetworkItemBinder extends NetworkErrorState {
}
