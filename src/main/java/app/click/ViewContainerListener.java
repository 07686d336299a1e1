/*
 * Shows or hides the activity's ad container with whatever visibility code it receives.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;

public class ViewContainerListener
implements ads2.NineTwoNineAdLayout.OnAdItemClickListener {
    public final MicroBlogDetailActivity activity;

    public ViewContainerListener(MicroBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int n, @Nullable String string2, @NonNull View view) {
        this.activity.adContainer.setVisibility(n);
        // On VISIBLE (0), the ad view is first detached from any current parent, because addView
        // throws if the view already has one. It then replaces everything the container held.
        if (n == 0) {
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            this.activity.adContainer.removeAllViews();
            this.activity.adContainer.addView(view, this.activity.layoutParams);
        }
    }
}
