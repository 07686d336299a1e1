/*
 * Lazily created singleton that decides when to show an in-app rating popup and builds it.
 * showReviewPrompt shows nothing if a prompt is already up, if reviewInfo is unset, if the store
 * rating was already accepted, or if the remotely configured day interval since the last prompt
 * has not passed. When it does show, it records the time, raises hasShownPrompt, resets several
 * usage counters, and wires the popup's views to listeners. Those listeners clear hasShownPrompt
 * again when the popup closes.
 */
package app.review.prompt;

import app.assetpack.e0_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentedex.news.widget.RationBar;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.f_2;
import com.galviza.britenex.R;

import app.PrefsHelper;
import app.callback3.ActionClickListener;
import app.history.handlers.HistoryClickHandler;
import app.util9.PrefsCache;

public class ReviewPromptManager {
    /**
     * Must be non-null for showReviewPrompt to do anything. It is never assigned in this class.
     */
    public ReviewInfo reviewInfo;
    public final com.google.android.play.core.review.c_2 reviewManager;
    /**
     * Shared with the popup listeners. It stays true while a popup is on screen, so a second call
     * cannot stack another one.
     */
    public static boolean hasShownPrompt = false;
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile ReviewPromptManager instance;

    public ReviewPromptManager(@NonNull Context context) {
        e0_2.f(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = context.getApplicationContext();
        // The application context is used when available so the singleton does not keep a
        // reference to an activity.
        if (applicationContext != null) {
            context = applicationContext;
        }
        f_2 reviewClient = new f_2(context);
        this.reviewManager = new com.google.android.play.core.review.c_2(reviewClient);
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later calls ignore
     * their argument.
     */
    public static ReviewPromptManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (ReviewPromptManager.class) {
                if (instance == null) {
                    instance = new ReviewPromptManager(context);
                }
            }
        }
        return instance;
    }

    public void showReviewPrompt(Activity activity, String refer) {
        if (hasShownPrompt || activity == null || activity.isFinishing() || this.reviewManager == null || this.reviewInfo == null) {
            return;
        }
        activity.toString();
        // Once the user has accepted the store rating, the prompt is never shown again.
        if (PrefsCache.getNewsPrefs().getBoolean("sp_key_is_showed_google_play", false)) {
            return;
        }
        // A stored time of 0 means never shown, so there is no wait. With a remote value of 7, the
        // wait is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; a prompt last shown 3 days ago
        // therefore returns here.
        long lastShownTime = PrefsCache.getNewsPrefs().getLong("sp_key_show_gp_review_guide_time", 0L);
        // the minimum interval between prompts is configured remotely in days
        if (lastShownTime > 0L && System.currentTimeMillis() - lastShownTime < com.google.firebase.remoteconfig.a_2.e().f("show_gp_review_guide_time") * 24L * 60L * 60L * 1000L) {
            return;
        }
        // The show time and flag are recorded before the popup is built; the next interval is
        // measured from this moment.
        PrefsHelper.putCurrentTime(PrefsCache.getNewsPrefs().edit(), "sp_key_show_gp_review_guide_time");
        hasShownPrompt = true;
        // Five counters kept in the same preferences are reset to 0 each time a prompt is shown.
        PrefsCache.getNewsPrefs().edit().putInt("sp_key_for_you_refresh_count", 0).apply();
        PrefsCache.getNewsPrefs().edit().putInt("sp_key_click_like_count", 0).apply();
        PrefsCache.getNewsPrefs().edit().putInt("sp_key_reply_count", 0).apply();
        PrefsCache.getNewsPrefs().edit().putInt("sp_key_post_count", 0).apply();
        PrefsCache.getNewsPrefs().edit().putInt("sp_key_news_detail_activity_open_count", 0).apply();
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.more_dialog_gp_guide, null, false);
        final PopupWindow popupWindow = new PopupWindow(inflate, -1, -1);
        ImageView closeView = (ImageView) inflate.findViewById(R.id.close_btn);
        ImageView smileView = (ImageView) inflate.findViewById(R.id.smile_iv);
        final RationBar rationBar = (RationBar) inflate.findViewById(R.id.start_rationbar);
        TextView titleView = (TextView) inflate.findViewById(R.id.title_tv);
        TextView contentView = (TextView) inflate.findViewById(R.id.content_tv);
        Button rateButton = (Button) inflate.findViewById(R.id.rate_bt);
        View feedbackView = inflate.findViewById(R.id.feedback_bt);
        // MessageBuilder receives the icon, texts and both buttons to update as the selection
        // changes; the bar then starts at 5, which routes the rate button to the store.
        rationBar.setAreaSelectListener(new MessageBuilder(smileView, titleView, contentView, rateButton, feedbackView));
        rationBar.setSelectNumber(5);
        closeView.setOnClickListener(new HistoryClickHandler(popupWindow));
        rateButton.setOnClickListener(new ReviewRateClickListener(this, rationBar, activity, refer, popupWindow));
        feedbackView.setOnClickListener(new ActionClickListener(popupWindow, activity));
        popupWindow.setOnDismissListener(new ReviewDismissListener(popupWindow));
        // Shown over the activity's decor view with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
    }
}
