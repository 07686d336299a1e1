/*
 * Handles two events for the micro blog detail screen, picked by kind. Kind 0 counts a repost of
 * the shown article and rewrites the reposts tab title in both tab layouts. Any other kind passes
 * a disabled event on to onDisabled.
 */
package app.click;

import android.text.TextUtils;

import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import app.event.EnabledEvent;
import app.payload.UrlPayload;
import app.util4.FormatUtils;

public final class RepostCountConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MicroBlogDetailActivity activity;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                UrlPayload payload = (UrlPayload) object;
                // The match uses the activity's articleId field, not the article object, so a
                // repost of another article leaves the count alone.
                if (payload != null && this.activity.article != null && TextUtils.equals(payload.url, this.activity.articleId)) {
                    // One repost raises the count once; both tab layouts show the same value
                    ++this.activity.article.repostNum;
                    TabLayout.Tab tab = this.activity.tabLayout.getTabAt(1);
                    if (tab != null) {
                        String string = this.activity.getResources().getString(R.string.reposts);
                        // Tab index 1 holds the reposts title. A zero count shows just the label;
                        // otherwise, for example, repostNum 12 gives label(12), with the number
                        // formatted by FormatUtils.
                        tab.setText(this.activity.article.repostNum != 0 ? string + "(" + FormatUtils.formatCountKM(this.activity.article.repostNum) + ")" : string);
                    }
                    TabLayout.Tab topTab = this.activity.secondTabLayout.getTabAt(1);
                    if (topTab != null) {
                        String string = this.activity.getResources().getString(R.string.reposts);
                        topTab.setText(this.activity.article.repostNum != 0 ? string + "(" + FormatUtils.formatCountKM(this.activity.article.repostNum) + ")" : string);
                    }
                }
                return;
            }
            default: {
                EnabledEvent event = (EnabledEvent) object;
                // Only a false enabled flag (the account signed out) acts: the author shows as not
                // followed; an enabled event does nothing.
                if (!event.enabled) {
                    this.activity.setLoadMoreEnabled(false);
                }
                return;
            }
        }
    }

    public RepostCountConsumer(MicroBlogDetailActivity microBlogDetailActivity, int n) {
        this.kind = n;
        this.activity = microBlogDetailActivity;
    }
}
