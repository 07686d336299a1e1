/*
 * Error empty state with a fixed error message and retry button; the image defaults to the oops
 * drawable unless one is passed.
 */
package app.more.state;

import androidx.annotation.DrawableRes;

import com.galviza.britenex.R;

public class OopsEmptyState extends EmptyStateHolder {

    public OopsEmptyState() {
        super(R.drawable.oops, R.string.withdraw_error3, R.string.retry);
    }

    public OopsEmptyState(@DrawableRes int imgRes) {
        super(imgRes, R.string.withdraw_error3, R.string.retry);
    }
}
