/*
 * Continues local-news loading once LocationUtils.requestLocalCities succeeds. It resolves the
 * current location again and loads articles for it, or fails the callback when still no location
 * is found. Errors go straight to the callback.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.activity.OnStateChangedListener;

import app.util4.LocationUtils;

public class FollowLabelCallback implements ErrorCallback {

    /**
     * Passed to loadFollowArticles as its refresh flag; LocalNewsPresenter fills it with its own
     * refresh argument.
     */
    public final boolean isFollow;
    public final DataCallback callback;
    public final LocalNewsPresenter presenter;

    public FollowLabelCallback(LocalNewsPresenter presenter, boolean isFollow, DataCallback callback) {
        this.presenter = presenter;
        this.isFollow = isFollow;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String str) {
        // The presenter's listener is looked up each time a state change arrives. A listener set
        // after this call therefore still receives it, and a null one is skipped.
        String resolveCurrentLocation = LocationUtils.resolveCurrentLocation(new OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                OnStateChangedListener locationListener = presenter.locationListener;
                if (locationListener != null) {
                    locationListener.onStateChanged(state);
                }
            }
        });
        if (!TextUtils.isEmpty(resolveCurrentLocation)) {
            presenter.loadFollowArticles(resolveCurrentLocation, isFollow, callback);
        } else {
            callback.onFailure(new Throwable("followId is null"));
        }
    }

    @Override 
    public void onError(Throwable th) {
        callback.onFailure(th);
    }
}
