/*
 * Handles the rate button on the review prompt popup. A five-star selection marks the store prompt
 * as used in preferences and opens the Play Store listing, falling back to the web listing if that
 * launch throws. Any other rating opens the feedback screen instead. In every case the popup is
 * dismissed and the shared hasShownPrompt flag is cleared, so the manager can show a prompt again.
 */
package app.review.prompt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.shortcut.FeedBackActivity;
import com.fentedex.news.widget.RationBar;

import java.util.Objects;

import app.util9.PrefsCache;

public final class ReviewRateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ReviewPromptManager manager;
    public final PopupWindow popupWindow;
    public final RationBar ratingBar;
    public final String referSource;

    public ReviewRateClickListener(ReviewPromptManager reviewPromptManager, RationBar rationBar, Activity activity, String refer, PopupWindow popupWindow) {
        this.manager = reviewPromptManager;
        this.ratingBar = rationBar;
        this.activity = activity;
        this.referSource = refer;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReviewPromptManager reviewPromptManager = this.manager;
        RationBar rationBar = this.ratingBar;
        Activity activity = this.activity;
        String refer = this.referSource;
        PopupWindow popupWindow = this.popupWindow;
        Objects.requireNonNull(reviewPromptManager);
        // Only exactly 5 takes the store path; every other value goes to feedback.
        if (rationBar.getSelectNumber() == 5) {
            try {
                // The flag is written before the store launch, so showReviewPrompt never offers
                // the prompt again, even when the web fallback is used.
                PrefsCache.getNewsPrefs().edit().putBoolean("sp_key_is_showed_google_play", true).apply();
                Uri marketUri = Uri.parse("market://details?id=com.example.newsreader");
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                // setPackage restricts the intent to the Play Store app; if that app is missing,
                // startActivity throws and the catch opens the web URL.
                intent.setPackage("com.android.vending");
                intent.addFlags(268435456);
                activity.startActivity(intent);
                // The analytics event is sent only after a successful store launch; the web
                // fallback sends none.
                AnalyticsReporter.report(new Report.Builder().refer(refer).action("googleplay_comment_expo").actionParam("googleplay").build());
            } catch (Exception ignored) {
                Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.newsreader");
                Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
                webIntent.addFlags(268435456);
                activity.startActivity(webIntent);
            }
        } else {
            activity.startActivity(new Intent(activity, FeedBackActivity.class));
        }
        popupWindow.dismiss();
        // Cleared after dismissing so that a later showReviewPrompt call is not blocked by this
        // popup.
        ReviewPromptManager.hasShownPrompt = false;
    }
}
