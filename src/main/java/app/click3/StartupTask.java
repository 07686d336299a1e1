/*
 * Runs one of two jobs chosen by taskType, with one shared instance for each. Type 0 starts
 * keep-alive and loads the hot list. Unless the stored country is none, it also moves a non-empty
 * local_area_list from the news preferences to the JSON config preferences, leaving an empty
 * string behind. Any other type shows the video too large toast.
 */
package app.click3;

import android.text.TextUtils;

import com.fentedex.news.App;
import com.galviza.britenex.R;

import app.context.HotListRefresh;
import app.country.CountryManager;
import app.hotlist.HotListLoader;
import app.keepalive.KeepAliveManager;
import app.util4.ToastUtils;
import app.util9.PrefsCache;

public final class StartupTask implements Runnable {
    public static final StartupTask initTask = new StartupTask(0);
    public static final StartupTask largeVideoTask = new StartupTask(1);
    public final int taskType;

    public StartupTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                int i = App.defaultFlag;
                KeepAliveManager.getInstance().startKeepAlive(0);
                HotListLoader.load(new HotListRefresh());
                if (!"none".equals(CountryManager.getStoredCountry())) {
                    String string = PrefsCache.getNewsPrefs().getString("local_area_list", "");
                    if (!TextUtils.isEmpty(string)) {
                        PrefsCache.getJsonConfigPrefs().edit().putString("local_area_list", string).apply();
                        // Clearing the old copy makes the move happen once; later runs find an
                        // empty value and skip it.
                        PrefsCache.getNewsPrefs().edit().putString("local_area_list", "").apply();
                        return;
                    }
                    return;
                }
                return;
            default:
                ToastUtils.showToastRes(R.string.video_too_large);
                return;
        }
    }
}
