/*
 * Reports a failed AppsFlyer start as an appsflyer_start_error event and ignores success.
 */
package app.click3;

import android.os.Build;

import androidx.annotation.NonNull;

import com.fentedex.common.report.Report;
import com.fentedex.common.report.ReportDispatcher;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import app.device.ClientIds;
import app.util9.BandwidthTracker;

public class AppsFlyerErrorListener implements AppsFlyerRequestListener {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i2, @NonNull String str) {
        // The error code goes in actionParam and the message in refer, next to the installation
        // id, the download speed text, the device info and a brand, model and SDK string such as
        // Brand_Model_33.
        ReportDispatcher.submit(new Report.Builder().itemId(ClientIds.getInstallationId()).action("appsflyer_start_error").actionParam(String.valueOf(i2)).refer(str).followTopics(BandwidthTracker.getDownloadSpeedText()).systemVersion(ConnectivityMonitor.getInstance().deviceInfo).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT));
    }
}
