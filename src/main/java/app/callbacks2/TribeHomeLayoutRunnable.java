/*
 * Runs deferred UI work for the tribe home page, chosen by an action code. Codes 0 to 2 resize the
 * header from the current height of its content. Code 3 shows a one-time join tip anchored under
 * the follow button, records that in preferences and installs a new click listener on the button.
 * Any other code dismisses the post tip. All state lives on the activity: its binding, its
 * stopPopup and its postTipPopup, so several runnables can share and check it.
 */
package app.callbacks2;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.fentedex.news.databinding.MoreActivityTribeHomePageBinding;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.galviza.britenex.R;

import app.services.LayoutUtils;
import app.util9.PrefsCache;

public final class TribeHomeLayoutRunnable implements Runnable {
    // 0-2: adjust header height, 3: show the join tip, otherwise: dismiss the post tip.
    public final int action;
    public final TribeHomePageActivity activity;

    public TribeHomeLayoutRunnable(TribeHomePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // The height is read when the runnable runs, so it reflects the last layout pass;
            // before the first layout it is 0.
            case 0: {
                TribeHomePageActivity activity = this.activity;
                MoreActivityTribeHomePageBinding binding = activity.binding;
                activity.adjustHeaderHeight(binding.headerTribe.headerContent.getHeight());
                return;
            }
            case 1: {
                TribeHomePageActivity activity = this.activity;
                MoreActivityTribeHomePageBinding binding = activity.binding;
                activity.adjustHeaderHeight(binding.headerTribe.headerContent.getHeight());
                return;
            }
            case 2: {
                TribeHomePageActivity activity = this.activity;
                MoreActivityTribeHomePageBinding binding = activity.binding;
                activity.adjustHeaderHeight(binding.headerTribe.headerContent.getHeight());
                return;
            }
            case 3: {
                TribeHomePageActivity activity = this.activity;
                // A popup cannot be anchored to a view that has no window token, and none is shown
                // while the activity is finishing.
                if (!activity.isFinishing()
                        && activity.binding.headerTribe.followButton.getWindowToken() != null) {
                    PopupWindow shownPopup = activity.stopPopup;
                    // Skips creating a second tip while one is already on screen.
                    if (shownPopup == null || !shownPopup.isShowing()) {
                        TextView tipView = new TextView(activity);
                        tipView.setTextSize(14.0F);
                        tipView.setLayoutParams(new WindowManager.LayoutParams(-2, -2));
                        tipView.setTextColor(-1);
                        tipView.setGravity(17);
                        tipView.setText(activity.getString(R.string.tribe_join_tip));
                        // The single-argument setTextAppearance exists only from API 23; older
                        // devices need the overload that takes a context.
                        if (Build.VERSION.SDK_INT >= 23) {
                            tipView.setTextAppearance(R.style.FontStyleNormal);
                        } else {
                            tipView.setTextAppearance(activity, R.style.FontStyleNormal);
                        }
                        tipView.setBackgroundResource(R.drawable.ic_follow_tip);

                        // Stored on the activity so a later run can see that a tip is already
                        // showing.
                        activity.stopPopup = new PopupWindow(tipView, -2, -2);
                        int xOffset = activity.binding.headerTribe.followButton.getMeasuredWidth();
                        // Measured before showing so its width is known for the offset.
                        tipView.measure(-2, -2);
                        int tipWidth = tipView.getMeasuredWidth();
                        // Align the tip to the button's end edge in left-to-right layouts.
                        if (!LayoutUtils.isRtl(activity)) {
                            // For a 120 px button and a 200 px tip, the offset becomes -80 in
                            // left-to-right layouts, while right-to-left keeps 120.
                            xOffset += -tipWidth;
                        }
                        // A background drawable combined with outside touchable lets a touch
                        // outside the tip dismiss it; not focusable keeps input on the page.
                        activity.stopPopup.setBackgroundDrawable(new ColorDrawable(0));
                        activity.stopPopup.setFocusable(false);
                        activity.stopPopup.setOutsideTouchable(true);

                        PopupWindowCompat.showAsDropDown(activity.stopPopup, activity.binding.headerTribe.followButton,
                                xOffset, 18, 80);

                        // Marks the tip as shown in the news preferences; this runnable itself
                        // never reads the flag.
                        PrefsCache.getNewsPrefs().edit().putBoolean("sp_key_tribe_join_tip_showed", true).apply();
                    }
                }

                // The follow button's listener is replaced on every code 3 run, even when no tip
                // was shown.
                activity.binding.headerTribe.followButton.setClickListtener(new androidx.core.view.a_2(activity));
                return;
            }
            default: {
                TribeHomePageActivity activity = this.activity;
                PopupWindow postTipPopup = activity.postTipPopup;
                if (postTipPopup != null) {
                    postTipPopup.dismiss();
                }
                // The field is cleared even when it was already null, leaving no reference to a
                // dismissed popup.
                activity.postTipPopup = null;
                return;
            }
        }
    }
}
