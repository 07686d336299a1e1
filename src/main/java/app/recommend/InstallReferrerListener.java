/*
 * Receives the result of connecting to the Play install referrer service and reports how the
 * connection went. On success it reads the referrer details and passes them to
 * ReferralTracker.handleReferrer. The constructor's client must be the same client whose
 * connection this listener was registered for, because getInstallReferrer and endConnection are
 * called on it. Every response code ends with the connection being closed.
 */
package app.recommend;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.galviza.audiolive.common.report.ReportBuilder;

/**
 * 谷歌
 */
public class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient referrerClient) {
        client = referrerClient;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                new ReportBuilder()
                        .refer("install_referrer")
                        .itemId("connection_established")
                        .send();
                try {
                    // getInstallReferrer can throw RemoteException. That is printed, and the
                    // connection is still ended below.
                    final ReferrerDetails referrerDetails = client.getInstallReferrer();
                    if (referrerDetails != null) {
                        ReferralTracker.handleReferrer(referrerDetails);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                new ReportBuilder()
                        .refer("install_referrer")
                        .itemId("service_unavailable")
                        .send();
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                new ReportBuilder()
                        .refer("install_referrer")
                        .itemId("not_supported")
                        .send();
            default:
                break;
        }

        // Runs after every branch, unknown codes included, so the client is closed once the
        // referrer has been read or setup has failed.
        client.endConnection();
    }

    /**
     * A disconnect is ignored and no reconnect is attempted.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
