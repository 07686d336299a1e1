/*
 * The page state for a page with nothing to show: an image, a title and a refresh button.
 */
package loadstate;

import com.galviza.britenex.R;

import app.more.state.EmptyStateHolder;

public class NoContentItemBinder extends EmptyStateHolder {
    public NoContentItemBinder(int titleRes) {
        super(0, titleRes, R.string.refresh);
    }

    public NoContentItemBinder(int imageRes, int titleRes, int buttonRes) {
        super(imageRes, titleRes, buttonRes);
    }
}
