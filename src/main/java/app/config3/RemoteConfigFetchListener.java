/*
 * Handles a Firebase Remote Config fetch: then runs on the task that activates the fetched configs
 * and reports whether it succeeded, while onComplete copies the fetched values into static app
 * settings and several preference stores and submits a report. A single remoteConfig instance
 * serves both callbacks. On failure onComplete applies nothing and only submits a failed report.
 */
package app.config3;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.ReportDispatcher;
import com.fentedex.news.data.JsConfig;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;


import app.core2.AppConfig;
import app.core2.RestrictedChannels;
import app.util9.PreferenceStoreImpl;
import app.util9.PrefsCache;
import app.webbridge.JsConfigManager;

public final class RemoteConfigFetchListener implements OnCompleteListener, Continuation {
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public void onComplete(Task task) {
        boolean isSuccessful = task.isSuccessful();
        FirebaseRemoteConfig config = this.remoteConfig;
        if (isSuccessful) {
            // Each remote value overwrites a static field held for the whole process, with three
            // of them cast to int first.
            FeedManager.remoteConfigReady = config.getBoolean("use_youtube_player");
            AppConfig.CONNECT_TIMEOUT = config.getLong("hashtag_count");
            AppConfig.MIN_INTERVAL = config.getLong("max_stack_size");
            AppConfig.PAGE_SIZE = config.getLong("hashtag_history_count");
            AppConfig.PAGE_LIMIT = (int) config.getLong("mention_num");
            AppConfig.MAX_IMAGE_WIDTH = (int) config.getLong("compress_bitrate");
            AppConfig.MAX_IMAGE_HEIGHT = (int) config.getLong("post_video_max_width");
            // Mode 0 is Context.MODE_PRIVATE; this file holds the two flags written below, apart
            // from the news preferences.
            SharedPreferences sharedPreferences = BaseApp.getAppContext2().getSharedPreferences("firebase_remote_config", 0);
            boolean adMobEnabled = config.getBoolean("ad_mob_enabled");
            boolean reportForYou = config.getBoolean("report_for_you_remote_config");
            if (!AppConfig.IS_TEST && !TextUtils.isEmpty(config.getString("domain_api"))) {
                String domainApi = config.getString("domain_api");
                if (AppConfig.IS_TEST) {
                }
            }
            sharedPreferences.edit().putBoolean("rfu_old_remote_config", reportForYou).putBoolean("ad_mob_enabled", adMobEnabled).apply();
            boolean latestNewsA = config.getBoolean("latest_news_a");
            ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("latest_news_a", latestNewsA);
            // updateRestriction is called only after the new string is both in the static field
            // and persisted.
            String restrictChannels = config.getString("restrict_channels");
            RestrictedChannels.restrictedChannels = restrictChannels;
            PrefsCache.getNewsPrefs().edit().putString("sp_key_restrict_channels", restrictChannels).apply();
            RestrictedChannels.updateRestriction();
            SharedPreferences newsPrefs = PrefsCache.getNewsPrefs();
            // Written only on the first successful fetch; later fetches find it already true and
            // skip the write.
            if (!newsPrefs.getBoolean("RESTRICTED_CONFIG_GET_SUCCESS", false)) {
                newsPrefs.edit().putBoolean("RESTRICTED_CONFIG_GET_SUCCESS", true).apply();
            }
            // Updated on every successful fetch, in milliseconds since the epoch.
            newsPrefs.edit().putLong("FIREBASE_GET_SUCCESS_TIME", System.currentTimeMillis()).apply();
            String jsConfig = config.getString("js_config");
            // js_config arrives URL-encoded; it is decoded as UTF-8, parsed by Gson into a
            // JsConfig and passed to JsConfigManager.checkConfig. An empty value skips all of it,
            // and a failed decode leaves str null, which also skips the parse.
            if (!TextUtils.isEmpty(jsConfig)) {
                String str = null;
                try {
                    str = URLDecoder.decode(jsConfig, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(str)) {
                    JsConfigManager.getInstance().checkConfig((JsConfig) new Gson().fromJson(str, JsConfig.class));
                }
            }
            // The flag passed is the inverse of firebase_Performance_disable: true when the key is
            // false.
            if (config.getBoolean("firebase_Performance_disable")) {
                FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
            } else {
                FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
            }
            // Success and failure reports differ only in actionParam; both carry a device string
            // of brand, model and SDK level joined by underscores, for example brand B, model M
            // and SDK 33 give B_M_33, plus the SDK level alone as systemVersion.
            Report.Builder action = new Report.Builder().action("getFirebaseRemoteConfig").actionParam("success");
            StringBuilder sb = new StringBuilder();
            sb.append(Build.BRAND);
            sb.append("_");
            sb.append(Build.MODEL);
            sb.append("_");
            sb.append(Build.VERSION.SDK_INT);
            ReportDispatcher.submit(action.deviceModel(sb.toString()).systemVersion("" + Build.VERSION.SDK_INT));
            return;
        }
        Report.Builder action2 = new Report.Builder().action("getFirebaseRemoteConfig").actionParam("failed");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Build.BRAND);
        sb2.append("_");
        sb2.append(Build.MODEL);
        sb2.append("_");
        sb2.append(Build.VERSION.SDK_INT);
        ReportDispatcher.submit(action2.deviceModel(sb2.toString()).systemVersion("" + Build.VERSION.SDK_INT));
    }

    /**
     * Returns Boolean true only when the activation task succeeded. The served library has then
     * already dropped the fetched cache and handed the activated experiments to A/B testing.
     */
    @Override
    public Object then(Task task) {
        return task.isSuccessful();
    }

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, int type) {
        this.remoteConfig = remoteConfig;
    }
}
