/*
 * Shows or hides the red point on the second tab of the BriteNexHomeFragment tab layout, at most
 * once per calendar day. It compares the current time with the "last_tribe_dot_show_time_key"
 * timestamp in the news preferences. When that timestamp falls on another day, the point view is
 * restyled as a wrap-content dot with a stroked background and fixed margins. The view is then
 * emptied, made visible, and the fragment's spaceTabDotShown flag is set.
 */
package app.home.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.util4.TimeUtils2;
import app.util9.DensityUtils;
import app.util9.PrefsCache;

import com.fentedex.common.BaseApp;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.galviza.britenex.R;

public class RedPointUpdater implements Runnable {

    public RedPointUpdater(BriteNexHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final BriteNexHomeFragment fragment;

    @Override
    public void run() {
        // Tab 1 may not exist yet and its red point view may be null; in either case run returns
        // without any change.
        if (fragment.tabLayout.getTab(1) == null) {
            return;
        }
        TextView textView = fragment.tabLayout.getTab(1).getRedPointView();
        if (textView == null) return;
        // A missing timestamp reads as 0.
        long last = PrefsCache.getNewsPrefs().getLong("last_tribe_dot_show_time_key", 0);
        boolean sameDay = TimeUtils2.isSameDay(System.currentTimeMillis(), last);
        // The red point is shown at most once a day
        if (!sameDay) {
            // The cast requires the point view to have ConstraintLayout parameters; any other type
            // throws ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            textView.setPadding(0, 0, 0, 0);
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.setMarginEnd(DensityUtils.dp2px(BaseApp.getAppContext2(), 20));
            layoutParams.setMargins(0, DensityUtils.dp2px(BaseApp.getAppContext2(), 7), DensityUtils.dp2px(BaseApp.getAppContext2(), 20), 0);
            textView.setLayoutParams(layoutParams);
            textView.setBackground(ResourcesCompat.getDrawable(textView.getResources(), R.drawable.shape_red_point_with_stroke, null));
            // Text is cleared so that only the drawn background is visible.
            textView.setText("");
            textView.setVisibility(View.VISIBLE);
            fragment.spaceTabDotShown = true;
        } else {
            textView.setVisibility(View.GONE);
        }

    }
}
