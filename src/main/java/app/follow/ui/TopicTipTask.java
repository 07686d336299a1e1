/*
 * Runnable for BaseTopicActivity with two jobs, chosen by the constructor's argument order. Kind 0
 * follows the follow tip flow. It saves offset + 1 as the tip show count, builds followTipPopup
 * under the header follow button if none is showing, and then sets the button's click listener.
 * Kind 1 raises the header layout's minimum height by offset. So offset is a stored show count in
 * kind 0 and a pixel amount in kind 1.
 */
package app.follow.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.util9.PrefsCache;

import app.services.LayoutUtils;

public final class TopicTipTask implements Runnable {
    public final BaseTopicActivity activity;
    public final int offset;
    public final int kind;

    /**
     * The (int, activity) order gives kind 0; (activity, int) gives kind 1.
     */
    public TopicTipTask(int offset, BaseTopicActivity activity) {
        this.kind = 0;

        this.offset = offset;
        this.activity = activity;
    }

    public TopicTipTask(BaseTopicActivity activity, int offset) {
        this.kind = 1;

        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void run() {
        int i2 = 0;
        switch (this.kind) {
            case 0: {
                int i = this.offset;
                BaseTopicActivity topicActivity = this.activity;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                // The count is saved before the visibility check, so it goes up even if a tip is
                // already showing.
                PrefsCache.getNewsPrefs().edit()
                        .putInt("sp_key_follow_tip_show_times", i + 1)
                        .apply();
                // A popup is built only when none exists or the existing one is hidden.
                if (topicActivity.followTipPopup == null || !topicActivity.followTipPopup.isShowing()) {
                    TextView textView = new TextView(topicActivity);
                    textView.setTextSize(14);
                    textView.setLayoutParams(new WindowManager.LayoutParams(-2, -2));
                    textView.setTextColor(-1);
                    textView.setGravity(17);
                    textView.setText(topicActivity.getString(R.string.follow_tip));
                    if (Build.VERSION.SDK_INT >= 23) {
                        textView.setTextAppearance(R.style.FontStyleNormal);
                    } else {
                        textView.setTextAppearance(topicActivity, R.style.FontStyleNormal);
                    }
                    textView.setBackgroundResource(R.drawable.ic_follow_tip);
                    topicActivity.followTipPopup = new PopupWindow(textView, -2, -2);
                    int measuredWidth = topicActivity.getBinding().topicHeader.followButton.getMeasuredWidth();
                    textView.measure(-2, -2);
                    int measuredWidth2 = textView.getMeasuredWidth();
                    // Example LTR: a button 100 wide and a tip 150 wide give -150 + 60 = -90; RTL
                    // gives 60.
                    if (LayoutUtils.isRtl(topicActivity)) {
                        i2 = (int) (measuredWidth * 0.6f);
                    } else {
                        i2 = -measuredWidth2 + ((int) (measuredWidth * 0.6));
                    }
                    PopupWindow popupWindow = topicActivity.followTipPopup;
                    Intrinsics.checkNotNull(popupWindow);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    PopupWindow popupWindow2 = topicActivity.followTipPopup;
                    Intrinsics.checkNotNull(popupWindow2);
                    popupWindow2.setFocusable(false);
                    PopupWindow popupWindow3 = topicActivity.followTipPopup;
                    Intrinsics.checkNotNull(popupWindow3);
                    popupWindow3.setOutsideTouchable(true);
                    // Shown only when the activity is not finishing and the follow button has a
                    // window token.
                    if (!topicActivity.isFinishing() && topicActivity.getBinding().topicHeader.followButton.getWindowToken() != null) {
                        PopupWindow popupWindow4 = topicActivity.followTipPopup;
                        Intrinsics.checkNotNull(popupWindow4);
                        PopupWindowCompat.showAsDropDown(popupWindow4, topicActivity.getBinding().topicHeader.followButton, i2, -10, 80);
                    }
                }
                // Set on every run, whether or not a popup was built in this run.
                topicActivity.getBinding().topicHeader.followButton.setClickListtener(new androidx.core.view.a_2(topicActivity));
                return;
            }
            default: {
                BaseTopicActivity topicActivity = this.activity;
                int i4 = this.offset;
                Intrinsics.checkNotNullParameter(topicActivity, "this$0");
                // Adds to the current minimum, so repeated runs add up; for example, a minimum of
                // 300 with offset 50 becomes 350.
                topicActivity.getBinding().topicHeader.headerLayout.setMinimumHeight(topicActivity.getBinding().topicHeader.headerLayout.getMinimumHeight() + i4);
                return;
            }
        }
    }
}
