/*
 * The device's network as the ad device info reads it: the operator code of the current mobile
 * network (MCC then MNC, e.g. "31026"; empty when unknown) and whether the active connection is a
 * mobile one.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import core.AppContext;

public final class NetworkInfo {

    private NetworkInfo() {
    }

    public static String getOperator() {
        TelephonyManager telephony = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static boolean isMobileNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return active != null && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
