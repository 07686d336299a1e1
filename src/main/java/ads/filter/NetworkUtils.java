/*
 * Reports whether the device has an available active network. It answers false whenever the
 * application context, the connectivity service or the active network info cannot be obtained.
 */
package ads.filter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppContext;

// NetworkUtils 用于检测网络是否可用。
// 获取不到可用网络时返回 false。
public class NetworkUtils {
  public static boolean isNetworkAvailable() {
    if (AppContext.getContext().getApplicationContext() == null) {
      return false;
    }

    ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getApplicationContext().
        getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return false;
    }

    NetworkInfo info = null;

    // An exception from the lookup leaves info null, so it counts as no network.
    try {
      info = cm.getActiveNetworkInfo();
    } catch (Exception ignored) {

    }

    return info != null && info.isAvailable();
  }
}
