/*
 * Completion action of the fetch job. It releases the requested count from the handler's
 * pendingCount, lets the handler finish, and adds the count to today's cached total together with
 * the current time.
 */
package app.dispatch6;

import android.content.SharedPreferences;

import app.PrefsHelper;

import io.reactivex.functions.Action;

public final class OfflineCacheSuccessAction implements Action {
    public final OfflineErrorHandler owner;
    public final int count;

    public OfflineCacheSuccessAction(OfflineErrorHandler offlineErrorHandler, int i10) {
        this.owner = offlineErrorHandler;
        this.count = i10;
    }

    @Override
    public final void run() {
        OfflineErrorHandler offlineErrorHandler = this.owner;
        int i10 = this.count;
        int i11 = offlineErrorHandler.pendingCount;
        // Floors at zero; for example, pending 3 with count 5 gives 0.
        offlineErrorHandler.pendingCount = i11 >= i10 ? i11 - i10 : 0;
        offlineErrorHandler.finish();

        // getTodayCachedCount returns 0 on a new day, so the total restarts from this count. The
        // full requested count is added, whatever number of articles arrived.
        int todayCachedCount = OfflineCacheConfig.getTodayCachedCount() + i10;
        SharedPreferences.Editor putInt = OfflineCacheConfig.prefs.edit().putInt("sp_key_offline_last_day_cached_cnt", todayCachedCount);
        PrefsHelper.putCurrentTime(putInt, "sp_key_offline_last_cache_time");
    }
}
