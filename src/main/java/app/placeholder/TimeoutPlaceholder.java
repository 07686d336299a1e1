/*
 * Placeholder for a load that timed out: the network error image, the time-out message and a retry
 * button.
 */
package app.placeholder;

import com.galviza.britenex.R;

public class TimeoutPlaceholder extends EmptyPlaceholder {
    public TimeoutPlaceholder() {
        super(R.drawable.net_error, R.string.time_out, R.string.retry);
    }
}
