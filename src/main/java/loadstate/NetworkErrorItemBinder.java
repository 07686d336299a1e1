/*
 * The page state for a load that failed on the network: NetworkErrorState under this name.
 */
package loadstate;

import app.more.state.NetworkErrorState;

public class NetworkErrorItemBinder extends NetworkErrorState {
}
