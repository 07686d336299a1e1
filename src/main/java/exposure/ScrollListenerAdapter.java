/*
 * Starts the exposure of the rows on screen each time a feed's scrolling comes to rest.
 */
package exposure;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {
    public final ExposureHelper exposureHelper;

    public ScrollListenerAdapter(ExposureHelper exposureHelper) {
        this.exposureHelper = exposureHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            exposureHelper.check(recyclerView);
        }
    }
}
