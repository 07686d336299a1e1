/*
 * Handles the deferred Facebook app-link result. It saves the target URI to the news preferences,
 * reports it to analytics, takes a channel from the galviza_source parameter, and posts a kind-0
 * DeepLinkTask to open the link.
 */
package app.click3;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.facebook.applinks.AppLinkData;
import com.pelvitix.caipiao.dcsdk.Sprite;

import app.core2.AppInfo;
import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

public class DeferredDeepLinkHandler implements AppLinkData.CompletionHandler {
    @Override
    public void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
        Uri targetUri;
        if (appLinkData == null || (targetUri = appLinkData.getTargetUri()) == null) {
            return;
        }

        // Clearing fetch_facebook_data and saving the URI happen before any filtering, so links
        // that are skipped later are still stored.
        PrefsCache.getNewsPrefs().edit().putBoolean("fetch_facebook_data",false).putString("deep_link_data",appLinkData.getTargetUri().toString()).apply();

        AnalyticsReporter.report(new Report.Builder().itemId(targetUri.toString()).action("deeplink").refer("facebook").build());
        AnalyticsReporter.logEvent3("deeplink2");
        String queryParameter = targetUri.getQueryParameter("galviza_source");
        if (!TextUtils.isEmpty(queryParameter)) {
            // 渠道赋值
            Sprite.getInstance().setChannel(queryParameter);
            AppInfo.setChannel(queryParameter);
        }
        // Links containing this marker are saved and reported but never opened.
        if (targetUri.toString().contains("wyfSkrSkr")) {
            return;
        }

        AppUtilHolder.postMain(new DeepLinkTask(targetUri.toString(),0));
    }
}
