/*
 * The page state for a failed load: the oops image, a title (the generic error unless one is
 * given) and a retry button.
 */
package loadstate;

import com.galviza.britenex.R;

import app.more.state.EmptyStateHolder;

public class PlaceholderItemBinder extends EmptyStateHolder {
    public PlaceholderItemBinder() {
        this(R.string.withdraw_error3);
    }

    public PlaceholderItemBinder(int titleRes) {
        super(R.drawable.oops, titleRes, R.string.retry);
    }
}
