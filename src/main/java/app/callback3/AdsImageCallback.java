/*
 * Forwards the loaded ad image to the presenter's view when that view is a ForyouFragment. On
 * failure it passes null so the fragment shows no active icon.
 */
package app.callback3;

import com.fentedex.news.data.AdsImage;
import com.fentedex.news.fragment.ForyouFragment;

public class AdsImageCallback implements DataCallback<AdsImage> {
    public final ForyouPresenter presenter;

    public AdsImageCallback(ForyouPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetData(AdsImage data) {
        HeadlineListView view = presenter.view;
        // Views that are not a ForyouFragment, including null, receive neither call.
        if (view != null && view instanceof ForyouFragment) {
            ((ForyouFragment) view).showActiveIcon(data);
        }
    }

    @Override
    public void onFailure(Throwable err) {
        HeadlineListView view = presenter.view;
        if (view instanceof ForyouFragment) {
            ((ForyouFragment) view).showActiveIcon(null);
        }
    }
}
