/*
 * One-shot layout listener that runs once the title bar has been laid out. It sets the app bar
 * content's minimum height to the title bar height, capped by DensityUtils.getHeightBound for the
 * frame layout's context.
 */
package app.listening.callback;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.math.MathUtils;

import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.galviza.britenex.R;

import app.util9.DensityUtils;

public final class TitleBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PodcastDetailActivity activity;

    public TitleBarLayoutListener(PodcastDetailActivity podcastDetailActivity) {
        this.activity = podcastDetailActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ((LinearLayout) this.activity.getCachedView(R.id.titleBar)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The listener has already removed itself, so this runs on the first layout pass only. Its
        // height is read here because before layout it is still 0. The clamp keeps the minimum
        // height between 0 and the bound.
        int height = ((LinearLayout) this.activity.getCachedView(R.id.titleBar)).getHeight();
        ((LinearLayout) this.activity.getCachedView(R.id.appbarContent)).setMinimumHeight(MathUtils.clamp(height, 0, DensityUtils.getHeightBound(((FrameLayout) this.activity.getCachedView(R.id.frameLayout)).getContext())));
    }
}
