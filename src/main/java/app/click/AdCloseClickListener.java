/*
 * The close button of the ad on the user center: hides the ad, as ClickHandler does for this
 * binding.
 */
package app.click;

import android.view.View;

import com.fentedex.news.databinding.MoreItemUserCenterAdBinding;

public final class AdCloseClickListener implements View.OnClickListener {

    private final ClickHandler delegate;

    public AdCloseClickListener(MoreItemUserCenterAdBinding binding) {
        this.delegate = new ClickHandler(binding);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
