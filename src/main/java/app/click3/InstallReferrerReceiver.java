/*
 * Treats a Play install referrer string as query parameters and acts on them. An ambassador type
 * publishes an invitation payload on the event bus, a link parameter is decoded and routed after a
 * short delay, and galviza_source sets the channel. For any non-empty referrer an analytics
 * report is always sent afterwards, even if parsing threw.
 */
package app.click3;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AmbassadorUserInfo;
import com.android.installreferrer.api.ReferrerDetails;
import com.pelvitix.caipiao.dcsdk.Sprite;

import java.net.URLDecoder;
import java.util.Map;

import app.core2.AppConfig;
import app.core2.AppInfo;
import app.payload.AmbassadorUserPayload;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.FileUtils;
import app.util9.PrefsCache;

public class InstallReferrerReceiver {
    public static void handleReferrer(ReferrerDetails referrerDetails) {
        String installReferrer = referrerDetails.getInstallReferrer();
        if (!TextUtils.isEmpty(installReferrer)) {
            String source = null;
            String link = null;
            try {
                // The referrer is a bare query string, so it is appended to the home URL only so
                // that Uri parsing can split it into a map; for example, type=ambassador&id=7
                // gives entries for type and id.
                String url = AppConfig.HOME_URL + "/share?" + installReferrer;
                Log.e("ReferrerDebug", "dispatchResponse url=" + url);
                Map<String, String> queryParameterMap = FileUtils.getQueryParameterMap(Uri.parse(url));
                Log.e("ReferrerDebug", "dispatchResponse map=" + queryParameterMap.toString());
                String type = queryParameterMap.get("type");
                if (!TextUtils.isEmpty(type) && "ambassador".equals(type)) {
                    AmbassadorUserPayload payload = new AmbassadorUserPayload();
                    payload.accountId = queryParameterMap.get("invitationcode");
                    payload.userInfo = new AmbassadorUserInfo(queryParameterMap.get("avatar"), queryParameterMap.get("nickname"), queryParameterMap.get("id"), 0);
                    Log.e("ReferrerDebug", "AmbassadorEvent=" + payload.toString());
                    EventBus.Holder.INSTANCE.subject.onNext(payload);
                }
                String rawLink = queryParameterMap.get("link");
                if (!TextUtils.isEmpty(rawLink)) {
                    // The link parameter arrives URL-encoded, so it is decoded as UTF-8 first, and
                    // the UriRouteTask is posted with a 100 ms delay rather than run at once.
                    link = URLDecoder.decode(rawLink, "UTF-8");
                    if (!TextUtils.isEmpty(link)) {
                        AppUtilHolder.postMainDelayed(new UriRouteTask(link,0), 100L);
                    }
                }
                source = queryParameterMap.get("galviza_source");
                if (source != null) {
                    Sprite.getInstance().setChannel(source);
                    AppInfo.setChannel(source);
                }
                // This line runs only if nothing above threw, so a failed parse leaves
                // get_refer_enabled unchanged.
                PrefsCache.getNewsPrefs().edit().putBoolean("get_refer_enabled", false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // source and link are still null here if parsing failed before they were set. The
            // click timestamp goes into progress, and the instant flag becomes "1" or "0".
            AnalyticsReporter.report(new Report.Builder().refer("receiver_refer").actionParam(source).itemId(link).progress(String.valueOf(referrerDetails.getReferrerClickTimestampSeconds())).channelId(referrerDetails.getGooglePlayInstantParam() ? "1" : "0").intervalTime(referrerDetails.getInstallBeginTimestampSeconds()).build());
        }
    }
}
