/*
 * Placeholder for a load that found no network: the network error image, its hint and a retry
 * button.
 */
package app.placeholder;

import com.galviza.britenex.R;

public class NoNetworkPlaceholder extends EmptyPlaceholder {
    public NoNetworkPlaceholder() {
        super(R.drawable.net_error, R.string.network_error_hint, R.string.retry);
    }
}
