/*
 * Puts the ad view reported by the push news sheet's top ad layout into the sheet's ad container
 * under its header, and gives that container the visibility the layout reports (the push sheet's
 * counterpart of app.newsdetail.ContainerViewListener).
 */
package pushdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;

import ads2.NineTwoNineAdLayout;

public class PushDetailTopCallback implements NineTwoNineAdLayout.OnAdItemClickListener {
    public final PushNewsDetailActivity activity;

    public PushDetailTopCallback(PushNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id, @Nullable String appInfo, @NonNull View view) {
        // id is a View visibility constant.
        ViewGroup container = activity.pushBinding.adContainer;
        container.setVisibility(id);
        if (id == View.VISIBLE) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view, activity.getFullScreenLayoutParams());
        }
    }
}
