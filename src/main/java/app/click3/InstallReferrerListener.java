/*
 * Handles the result of connecting to the Play install referrer service. It reports the setup
 * status and, on success, reads the referrer details and passes them to InstallReferrerReceiver.
 * The connection is ended after every result, so each client is used once.
 */
package app.click3;

import android.os.RemoteException;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient installReferrerClient) {
        this.client = installReferrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int i2) {
        // Codes 0, 1 and 2 are the client's OK, SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED
        // responses; any other code is not reported but still ends the connection.
        if (i2 != 0) {
            if (i2 == 1) {
                AnalyticsReporter.report(new Report.Builder().refer("install_referrer").itemId("service_unavailable").build());
            } else if (i2 == 2) {
                AnalyticsReporter.report(new Report.Builder().refer("install_referrer").itemId("not_supported").build());
            }
        } else {
            AnalyticsReporter.report(new Report.Builder().refer("install_referrer").itemId("connection_established").build());
            try {
                ReferrerDetails installReferrer = this.client.getInstallReferrer();
                if (installReferrer != null) {
                    InstallReferrerReceiver.handleReferrer(installReferrer);
                }
            } catch (RemoteException e) {
                // A RemoteException only skips the referrer; endConnection below still runs.
                e.printStackTrace();
            }
        }
        this.client.endConnection();
    }
}
