/*
 * Shows a follow tip bubble under an AbstractFollowLabelActivity's follow button and records how
 * many times it was shown. run first saves showTimes + 1 in the news preferences. It then builds a
 * TextView tip and a PopupWindow, but only when no shareTipPopup is already showing. Last, it sets
 * a click listener on followButton that dismisses the tip. The popup lives on the activity, so
 * later runs and the listener share it.
 */
package app.follow.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;

import app.util9.PrefsCache;

import app.services.LayoutUtils;

public class FollowTipTask implements Runnable {

    public final AbstractFollowLabelActivity activity;
    public final int showTimes;

    public FollowTipTask(AbstractFollowLabelActivity activity, int showTimes) {
        this.activity = activity;
        this.showTimes = showTimes;
    }

    @Override
    public void run() {
        // The count is written before the showing check, so it rises even while an earlier tip is
        // still up.
        PrefsCache.getNewsPrefs().edit()
                .putInt("sp_key_follow_tip_show_times", this.showTimes + 1)
                .apply();
        // A null or hidden popup is replaced by a freshly built one; a popup that is showing is
        // left alone.
        if (activity.shareTipPopup == null || !activity.shareTipPopup.isShowing()) {
            TextView textView = new TextView(activity);
            textView.setTextSize(14);
            textView.setLayoutParams(new WindowManager.LayoutParams(WRAP_CONTENT,
                    WRAP_CONTENT));
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setText(activity.getString(R.string.follow_tip));
            // Below API 23, only the setTextAppearance that takes a context is available.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.FontStyleNormal);
            } else {
                textView.setTextAppearance(activity, R.style.FontStyleNormal);
            }
            textView.setBackgroundResource(R.drawable.ic_follow_tip);
            activity.shareTipPopup = new PopupWindow(textView,
                    WRAP_CONTENT, WRAP_CONTENT);
            int width = activity.followButton.getMeasuredWidth();
            textView.measure(WRAP_CONTENT, WRAP_CONTENT);
            // The tip's measured width is needed to place its right edge relative to the button.
            int w = textView.getMeasuredWidth();

            int xoff;
            // Example LTR: a button 100 wide and a tip 150 wide give xoff -150 + 60 = -90, so the
            // tip ends 60% across the button; in RTL, xoff is 60.
            if (LayoutUtils.isRtl(activity)) {
                xoff = (int) (0.6f * width);
            } else {
                xoff = -w + (int) (0.6 * width);
            }

            activity.shareTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not focusable but touchable outside, so a tap elsewhere dismisses it without the tip
            // taking input focus.
            activity.shareTipPopup.setFocusable(false);
            activity.shareTipPopup.setOutsideTouchable(true);
            if (!activity.isFinishing()) {
                // Show failures are ignored, leaving the popup built but not shown.
                try {
                    PopupWindowCompat.showAsDropDown(activity.shareTipPopup,
                            activity.followButton, xoff, -10, Gravity.BOTTOM);
                } catch (Exception ignored) {
                }
            }
        }
        // Set on every run, even when no new popup was built.
        activity.followButton.setClickListtener(new FollowButton.ClickListener() {
            @Override
            public void onClick() {
                if (activity.shareTipPopup != null) {
                    activity.shareTipPopup.dismiss();
                    // After a dismissal the stored count becomes 2, whatever showTimes was.
                    PrefsCache.getNewsPrefs().edit()
                            .putInt("sp_key_follow_tip_show_times", 2)
                            .apply();
                }
            }
        });
    }
}
