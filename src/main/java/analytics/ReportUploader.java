/*
 * Turns a ReportData into a Bundle of strings and passes it to a NewsDataService for upload, and
 * also keeps a shared static list of reports.
 */
package analytics;

import android.os.Bundle;

import com.netease.plugin.datacollection.service.NewsDataService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportUploader {

    /**
     * Thread-safe list of reports.
     */
    public static final List<ReportData> reports = new CopyOnWriteArrayList<>();

    /**
     * Puts the report fields into a bundle and hands it to the data service.
     */
    public static void upload(ReportData reportData, NewsDataService dataService) {
        // The event name goes under the key PARAM_EVENT_NAME, while the other fields use their own
        // names as keys; abTest is not put in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_EVENT_NAME", reportData.eventName);
        bundle.putString("itemId", reportData.itemId);
        bundle.putString("refer", reportData.refer);
        bundle.putString("actionParam", reportData.actionParam);
        bundle.putString("extra", reportData.extra);
        bundle.putString("extra1", reportData.extra1);
        bundle.putString("extra2", reportData.extra2);
        bundle.putString("extra3", reportData.extra3);
        bundle.putString("label", reportData.label);
        dataService.uploadNewsData(bundle);
    }
}
