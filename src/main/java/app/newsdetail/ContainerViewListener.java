/*
 * Puts an ad view reported by the ad layout into the news detail activity's ad container, and
 * gives that container the visibility the layout reports.
 */
package app.newsdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.newsdetail.NewsDetailActivity;

import ads2.NineTwoNineAdLayout;

public class ContainerViewListener implements NineTwoNineAdLayout.OnAdItemClickListener {
    public final NewsDetailActivity activity;

    public ContainerViewListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id, @Nullable String appInfo, @NonNull View view) {
        // id is used directly as a View visibility constant, so the container is shown or hidden
        // to match it.
        activity.adContainer.setVisibility(id);
        if (id == View.VISIBLE) {
            // A view can have only one parent, so it is detached from any earlier parent first;
            // addView would throw otherwise.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(view, activity.adLayoutParams);
        }
    }
}
