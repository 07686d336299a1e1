/*
 * Empty-state holder for timeouts: network-error image, time-out message and retry label.
 */
package app.more.state;

import com.galviza.britenex.R;

public class TimeoutErrorHolder extends EmptyStateHolder {
    public TimeoutErrorHolder() {
        super(R.drawable.net_error, R.string.time_out, R.string.retry);
    }
}
