/*
 * The push manager's recording work, run off the main thread. Mode 0 records the action URL of a
 * shown push in the manager's shownUrls (which drops repeated pushes) and saves the list as the
 * comma-separated push_message_cache preference that the manager's startup task restores, keeping
 * the latest 100. Mode 1 keeps the detail that came with the last shown push in the push
 * preferences under push_message_detail.
 */
package app.push;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util9.PrefsCache;

public final class PushMessageTask implements Runnable {
    public final PushNotificationManager manager;
    public final String value;
    public final int mode;

    public PushMessageTask(PushNotificationManager manager, String value, int mode) {
        this.manager = manager;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            List<String> shownUrls = manager.shownUrls;
            List<String> kept;
            synchronized (shownUrls) {
                shownUrls.add(value);
                while (shownUrls.size() > 100) {
                    shownUrls.remove(0);
                }
                kept = new ArrayList<>(shownUrls);
            }
            PrefsCache.getPushPrefs().edit().putString("push_message_cache", TextUtils.join(",", kept)).apply();
        } else {
            PrefsCache.getPushPrefs().edit().putString("push_message_detail", value).apply();
        }
    }
}
