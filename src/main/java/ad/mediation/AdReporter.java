/*
 * Sends ad analytics events through AnalyticsReporter, each built with Report.Builder.
 * reportAction covers position-level steps such as starting a load or a show. reportResult covers
 * events about a cached AdInfo, and reportItemAction covers events keyed by ad unit id.
 */
package ad.mediation;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public class AdReporter {
    public AdReporter() {}

    // refer carries the error code, followTopics the error message
    public static void reportAction(String actionParam, String sourceType, String action, AdError2 error) {
        // Nothing is sent for a null position. With an error, refer gets the code plus a trailing
        // space (code 7 gives "7 "); without one, refer and followTopics stay empty.
        if (actionParam != null) {
            String refer = "";

            String followTopic = "";
            if (null != error) {
                refer = error.code + " ";
                followTopic = error.message;
            }

            AnalyticsReporter.report(
                    new Report.Builder()
                            .actionParam(actionParam)
                            .action(action)
                            .sourceType(sourceType)
                            .refer(refer)
                            .followTopics(followTopic)
                            .build()
            );
        }
    }

    public static void reportResult(AdInfo adInfo, String action, AdError2 error) {
        if (adInfo != null) {
            String refer = "";
            String followTopic = "";
            if (null == error) {
                new StringBuilder().append(action).append(";").append(adInfo);
            } else {
                new StringBuilder().append(action).append(";").append(adInfo).append(" error:").append(error.code)
                        .append("_").append(error.message);
            }

            if(error != null) {
                refer = error.code+" ";
                followTopic = error.message;
            }

            // The source type requires adInfo.keyframe.value to be an AdController, and its
            // config's mediation name is used. intervalTime is the entry's age, so an entry
            // created 1500 ms earlier reports 1500. Nothing is sent for a null adInfo.
            AnalyticsReporter.report(
                    new Report.Builder()
                            .actionParam(adInfo.position)
                            .action(action)
                            .sourceType(((AdController)adInfo.keyframe.value).mediationConfig.mediation)
                            .refer(refer)
                            .followTopics(followTopic)
                            .itemId(adInfo.adId)
                            .intervalTime(System.currentTimeMillis() - adInfo.createTime)
                            .build()
            );
        }
    }

    /**
     * Always sends, with no refer or sourceType; followTopics is empty when error is null.
     */
    public static void reportItemAction(String adUnitId, String actionParam, String action, AdError2 error) {
        AnalyticsReporter.report(
                new Report.Builder()
                        .action(action)
                        .itemId(adUnitId)
                        .actionParam(actionParam)
                        .followTopics(error != null ? error.message : "")
                        .build()
        );
    }
}
