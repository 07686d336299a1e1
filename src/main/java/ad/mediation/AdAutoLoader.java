/*
 * After an ad is shown or closed, decides whether to reload that position. It logs the decision as
 * an autoLoadAd analytics event and then acts on it.
 */
package ad.mediation;

import android.os.Build;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.galviza.anansi.AdIdInfo;

public class AdAutoLoader {

  public static void reloadAfterEvent(AdInfo adInfo, boolean autoLoadAfterShow) {
    AdController adController = AdSdkManager.getInstance().adController;
    boolean autoLoadEnable = false;

    // 以最后一个匹配的广告 ID 配置为准
    if (adInfo != null && adController != null
        && adController.mediationConfig != null
        && adController.mediationConfig.getAdIdInfos() != null) {
      for (AdIdInfo adIdInfo : adController.mediationConfig.getAdIdInfos()) {
        if (TextUtils.equals(adInfo.adId, adIdInfo.getId())) {
          // An autoLoadEnable of 1 turns reloading on after a show, and 2 after a close. For
          // example, a config value of 2 with autoLoadAfterShow true leaves reloading off.
          if (autoLoadAfterShow) {
            autoLoadEnable = (adIdInfo.autoLoadEnable == 1);
          } else {
            autoLoadEnable = (adIdInfo.autoLoadEnable == 2);
          }
        }
      }
    }

    if (adInfo == null) {
      return;
    }

    //埋点
    Report report = new Report.Builder()
        .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
        .actionParam(adInfo.position)
        .action("autoLoadAd")
        .itemId(adInfo.adId)
        .refer(autoLoadEnable + " ")
        .progress(autoLoadAfterShow ? "adShow" : "adClose")
        .followTopics(adInfo.type)
        .build();
    // The event is reported whether or not reloading is enabled, and refer carries the flag as
    // text, such as "true ".
    AnalyticsReporter.report(report);

    // Interstitials are loaded for later, splash ads go straight to showAd, and other types are
    // only reported.
    if (autoLoadEnable) {
      //开启自动加载时的动作
      if (TextUtils.equals(adInfo.type, "AdmobInterstitialAd")) {
        AdSdkManager.getInstance().adController.loadAd(BaseApp.getAppContext(), adInfo.position, null);
      } else if (TextUtils.equals(adInfo.type, "AdmobSplashAd")) {
        AdSdkManager.getInstance().adController.showAd(BaseApp.getAppContext(), adInfo.position, null);
      }
    }
  }
}
