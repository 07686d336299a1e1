/*
 * Turns the Play install referrer string into app actions. It parses the string as a query, routes
 * any decoded link, saves the mole_source channel and sends a report with the referrer timestamps.
 * saveChannel is also called from the Facebook deferred link path. It writes the channel to the
 * Sprite SDK, to AppUtils.channel and to FIRST_CHANNEL in sp_init.
 */
package app.recommend;

import android.net.Uri;
import android.text.TextUtils;

import com.android.installreferrer.api.ReferrerDetails;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.webcontainer.utils.Tools;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.bundle.AppUtils;
import app.click3.UriRouteTask;
import app.support.SharedPrefsHelper;
import app.util5.PrefsHelper;
import app.util5.TaskRunner;

import java.net.URLDecoder;
import java.util.Map;

public class ReferralTracker {

    public static void handleReferrer(ReferrerDetails referrerDetails) {
        final String referrerUrl = referrerDetails.getInstallReferrer();
        if (!TextUtils.isEmpty(referrerUrl)) {

            String link = null;
            String channel = null;
            try {
                // The referrer is a bare query string, so it is appended to a placeholder URL to
                // let Uri and Tools.parseParams split it into key/value pairs.
                final Uri uri = Uri.parse("https://www.share.example/share?" + referrerUrl);
                final Map<String, String> paramsMap = Tools.parseParams(uri);
                final String rawLink = paramsMap.get("link");
                // A missing or empty link value leaves link null, and nothing is routed.
                link = TextUtils.isEmpty(rawLink) ? null : URLDecoder.decode(rawLink, "UTF-8");
                if (!TextUtils.isEmpty(link)) {
                    // The route runs on the main thread after a 100 ms delay, with 1 as the task's
                    // second argument.
                    TaskRunner.postToMainDelayed(new UriRouteTask(link, 1), 100L);
                }

                channel = paramsMap.get("mole_source");

                if (channel != null) {
                    saveChannel(channel);
                }
                // get_refer_enabled is cleared only if parsing gets this far without throwing. An
                // exception skips it and leaves link and channel at whatever they held before the
                // throw.
                PrefsHelper.getNewsPrefs().edit()
                        .putBoolean("get_refer_enabled", false)
                        .apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The report is sent even after a parse failure, and the channel and link in it may be
            // null.
            new ReportBuilder()
                    .refer("receiver_refer")
                    .actionParam(channel)
                    .itemId(link)
                    .label(String.valueOf(referrerDetails.getReferrerClickTimestampSeconds()))
                    .extra(referrerDetails.getGooglePlayInstantParam() ? "1":"0")
                    .extra1(String.valueOf(referrerDetails.getInstallBeginTimestampSeconds()))
                    .send();
        }
    }

    /**
     * The channel is passed to all three destinations unchanged. The caller decides whether it is
     * non-empty.
     */
    public static void saveChannel(String channel) {
        Sprite.getInstance().setChannel(channel);
        AppUtils.channel = channel;
        // 首次渠道单独保存
        SharedPrefsHelper.getInstance("sp_init")
                .putString3("FIRST_CHANNEL", channel, false);
    }

}
