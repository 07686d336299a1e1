/*
 * Handles a Facebook deferred app link that carries a target URI. It stores the URI in the news
 * preferences and sets fetch_facebook_data to false. It then reports the link, saves any
 * mole_source channel through ReferralTracker.saveChannel, and posts the link to the main thread
 * for routing. A null link or a link with no target URI changes nothing.
 */
package app.recommend;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.applinks.AppLinkData;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.click3.DeepLinkTask;
import app.util5.PrefsHelper;
import app.util5.TaskRunner;

/**
 * Facebook 延迟深度链接
 */
public class DeferredDeepLinkHandler implements AppLinkData.CompletionHandler {
    @Override
    public void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
        // deferred deeplink is here.
        if (appLinkData == null) {
            return;
        }
        final Uri targetUri = appLinkData.getTargetUri();
        if (targetUri == null) {
            return;
        }

        PrefsHelper.getNewsPrefs().edit()
                .putBoolean("fetch_facebook_data", false)
                .putString("deep_link_data", appLinkData.getTargetUri().toString())
                .apply();

        new ReportBuilder()
                .itemId(targetUri.toString())
                .eventName("deeplink")
                .refer("facebook")
                .send();

        String mole = targetUri.getQueryParameter("mole_source");
        if (!TextUtils.isEmpty(mole)) {
            ReferralTracker.saveChannel(mole);
        }

        // Links containing wyfSkrSkr are stored and reported but not routed. All other links go to
        // a DeepLinkTask built with 3 as its second argument.
        if (!targetUri.toString().contains("wyfSkrSkr")) {
            String link = targetUri.toString();
            TaskRunner.postToMain(new DeepLinkTask(link, 3));
            return;
        }
    }
}
