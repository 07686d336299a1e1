/*
 * Binds one ad to the view that shows it: taps anywhere on the view go to the given listener.
 * loader is the ad's image loader, set before bind.
 */
package app.ad.view;

import android.view.View;

public class AdViewBinder {
    public Object loader;

    public void bind(View adView, View.OnClickListener clickListener) {
        if (adView != null) {
            adView.setOnClickListener(clickListener);
        }
    }
}
