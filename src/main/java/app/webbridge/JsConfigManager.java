/*
 * Keeps a downloadable JS config in step with the app and reports activity lifecycle events to a
 * WebView. checkConfig drops configs older than the app version or meant for another country. It
 * then compares the MD5 of the config URL with the one stored in prefs. On a match with a cached
 * file, it reads the file and applies it. Otherwise it starts a JsConfigDownloader, which later
 * calls applyConfig. applyConfig records the MD5 and posts a ConfigLoadTask to the main thread.
 */
package app.webbridge;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.JsConfig;
import com.fentedex.news.data.Version;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.core2.AppInfo;
import app.country.CountryManager;
import app.util9.Md5Utils;
import app.util9.PrefsCache;
import app.util9.ThreadUtils;

public class JsConfigManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile is what makes the double-checked lazy creation in getInstance publish a fully built
     * object.
     */
    public volatile static JsConfigManager instance;

    public static JsConfigManager getInstance() {
        if (instance == null) {
            synchronized (JsConfigManager.class) {
                if (instance == null) {
                    instance = new JsConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set from outside. While it is null, lifecycle events are dropped.
     */
    public WebView webView;

    /**
     * For example, a resumed activity of class MainActivity produces
     * javascript:lifecycleMethod('resumed','MainActivity');.
     */
    public final void notifyLifecycle(String type, String msg) {
        if (webView != null) {
            webView.loadUrl("javascript:lifecycleMethod('" + type + "'" + ',' + "'" + msg + "');");
        }
    }

    /**
     * Set before a download thread starts and cleared by that thread, so repeated checks start
     * only one download at a time.
     */
    public boolean downloading;

    public void checkConfig(JsConfig jsConfig) {
        Version version = new Version(jsConfig.getVersion(), 1);
        Version versionApp = new Version(AppInfo.getVersionName(), 1);
        // A config whose version is lower than the app's version name is skipped, and an equal or
        // newer one goes on.
        if (version.compareTo(versionApp) < 0) {
            return;
        }
        if (!jsConfig.getOperId().equals(CountryManager.getCountryId())) {
            String operId = jsConfig.getOperId();
            return;
        }

        SharedPreferences sharedPreferences = PrefsCache.getKeyValuePrefs();
        String localMd5 = sharedPreferences.getString("md5", null);
        // The hash is taken from the URL, not the content, so a config at a new URL counts as new
        // even if its body is the same.
        String newMd5 = Md5Utils.stringMd5(jsConfig.getUrl());
        boolean md5Same = TextUtils.equals(newMd5, localMd5);

        // A run-once config already stored under this URL is neither downloaded nor applied again.
        if (jsConfig.isRunOnce() && md5Same) {
            return;
        }
        // With no stored md5 there is nothing cached, so a download is the only path.
        if (TextUtils.isEmpty(localMd5)) {
            if (!downloading) {
                downloading = true;
                JsConfigDownloader downloader = new JsConfigDownloader(this, jsConfig, newMd5);
                downloader.start();
            }
        } else {
            File configFile = new File(BaseApp.getAppContext2().getFilesDir(), localMd5);
            // A cached file can be reused only when it belongs to the same URL.
            if (md5Same && configFile.exists()) {
                String configBody = null;
                if (configFile.exists()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        FileInputStream fileInputStream = new FileInputStream(configFile);
                        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line).append('\n');
                        }
                        fileInputStream.close();
                        configBody = stringBuilder.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // If reading failed, the body stays null and applyConfig returns without doing
                // anything.
                jsConfig.setBody(configBody);
                applyConfig(jsConfig, newMd5);

            } else {
                if (configFile.exists()) {
                    // The file named by the old md5 is deleted before the new download.
                    configFile.delete();
                }
                if (!downloading) {
                    downloading = true;
                    JsConfigDownloader downloader = new JsConfigDownloader(this, jsConfig, newMd5);
                    downloader.start();
                }
            }
        }

    }

    public final void applyConfig(JsConfig jsConfig, String md5) {
        // With no body, the md5 is not stored, so the next check tries again.
        if (jsConfig.getBody() == null) {
            return;
        }
        SharedPreferences sharedPreferences = PrefsCache.getKeyValuePrefs();
        // The md5 is stored before the load runs, which makes this URL the cached one for later
        // checks.
        sharedPreferences.edit().putString("md5", md5).apply();
        ThreadUtils.postMain(new ConfigLoadTask(this, jsConfig));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        notifyLifecycle("created", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        notifyLifecycle("started", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        notifyLifecycle("resumed", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        notifyLifecycle("paused", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        notifyLifecycle("stopped", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        notifyLifecycle("destroyed", activity.getClass().getSimpleName());
    }
}
