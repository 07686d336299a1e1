/*
 * Receives the install attribution data from AppsFlyer; the app only logs it.
 */
package app.attribution;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public class ConversionListener implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Log.d("AppsFlyer", "conversion data: " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.w("AppsFlyer", "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d("AppsFlyer", "app open attribution: " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.w("AppsFlyer", "attribution failed: " + error);
    }
}
