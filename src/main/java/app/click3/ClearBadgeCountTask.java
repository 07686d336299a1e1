/*
 * Refreshes the reply badge and then sets the stored reply and push badge counts to zero;
 * SessionTracker posts the one shared instance 1.5 seconds after the app returns to the
 * foreground.
 */
package app.click3;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;

import app.badge.ReplyBadgeHelper;
import app.util9.PrefsCache;

public final class ClearBadgeCountTask implements Runnable {
    public static final ClearBadgeCountTask instance = new ClearBadgeCountTask();

    @Override
    public final void run() {
        int i = App.defaultFlag;
        ReplyBadgeHelper.refresh(BaseApp.getAppContext2());
        PrefsCache.getBadgePrefs().edit().putInt("badge_count_of_reply", 0).putInt("badge_count_of_push", 0).apply();
    }
}
