/*
 * Builds analytics Report objects for ad events and passes them to AnalyticsReporter. reportAd
 * forwards to reportAdDetailed with empty refer and follow-topic values, while reportAdAction
 * sends a smaller report with no source type or action parameter.
 */
package ads2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public class AdReporter {

    /**
     * The refer and follow-topic fields are always sent as empty strings here.
     */
    public static void reportAd(String itemId, String channelId, String action, String actionParam){
        reportAdDetailed(itemId, channelId, action, actionParam, "", "");
    }

    @SuppressLint({"WrongConstant"})
    public static void reportAdDetailed(String itemId, String channelId, String action, String actionParam, String refer, String followTopic){
        // A null action drops the event silently; other null arguments go to the builder as given.
        if (action == null){
            return;
        }
        Report report = new Report.Builder()
                .itemId(itemId)
                .channelId(channelId)
                .action(action)
                .sourceType("Admob")
                .actionParam(actionParam).refer(refer).followTopics(followTopic).build();

        AnalyticsReporter.report(report);
    }

    public static void reportAdAction(String itemId, String action, String channelId) {
        // Unlike reportAdDetailed, nothing is sent if any of these three values is null or empty.
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(action) ||TextUtils.isEmpty(channelId))return;
        Report report = new Report.Builder()
                .itemId(itemId)
                .channelId(channelId)
                .action(action)
                .build();

        AnalyticsReporter.report(report);
    }
}
