/*
 * Receives the result of the AppsFlyer start request and reports only failures. A failure is sent
 * as an appsflyer_start_error event, with the error code as the action parameter and the message
 * as the refer field.
 */
package app.attribution;

import androidx.annotation.NonNull;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import app.callback3.ReportHelper;

public class AppsFlyerRequestListener2 implements AppsFlyerRequestListener {

    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        ReportHelper.newReport("appsflyer_start_error")
                    .actionParam(String.valueOf(errorCode))
                    .refer(errorMessage)
                    .send();
    }

    /**
     * Success sends no report.
     */
    @Override
    public void onSuccess() {
    }
}
