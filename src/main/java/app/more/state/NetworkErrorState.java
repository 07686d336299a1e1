/*
 * Empty state with the network error image, hint text and a retry button.
 */
package app.more.state;

import com.galviza.britenex.R;

public class NetworkErrorState extends EmptyStateHolder {

    public NetworkErrorState() {
        super(R.drawable.net_error, R.string.network_error_hint, R.string.retry);
    }
}
