/*
 * Loads the ad configuration as JSON from Firebase Remote Config and initializes the mediation SDK
 * once. initSdk moves initState from 0 to 1, then to 2 on success or -1 on failure, and reports
 * failures through initCallback. After success, adController and config serve lookups from classes
 * such as AdAutoLoader.
 */
package ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.galviza.anansi.AdPositionInfo;
import com.galviza.anansi.AnansiConfig;

import app.ads.EmptyInitListener;
import app.ads.MediationAdProvider;

public class AdSdkManager {

  public static volatile AdSdkManager instance;

  // 0 未初始化，1 初始化中，2 初始化成功，-1 初始化失败
  public int initState = 0;
  public AnansiConfig config;
  public AdController adController;

  /**
   * A parse failure leaves config null; initSdk parses the config again.
   */
  public AdSdkManager() {
    String configJson = FirebaseRemoteConfig.getInstance().getString("AnansiAdsConfig_new");
    try {
      config = new Gson().fromJson(configJson, AnansiConfig.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static AdSdkManager getInstance() {
    if (instance == null) {
      synchronized (AdSdkManager.class) {
        if (instance == null) {
          instance = new AdSdkManager();
        }
      }
    }
    return instance;
  }

  /**
   * The codes pick AdError2 messages by index: 0 for a missing app context, 1 for a repeat call, 2
   * for no config or context, and 3 for a controller without a mediation config.
   */
  public InitCallback initCallback = new InitCallback() {
    @Override
    public void onInitFailed(int errorCode) {
      AdError2 error = new AdError2(errorCode);
      AdReporter.reportItemAction("", "Admob", "Init_SDK_Failed", error);
    }
  };

  public boolean isInitialized() {
    return initState == 2;
  }

  /**
   * 根据广告位获取广告位配置信息
   */
  public AdPositionInfo getAdPositionInfo(String adPositionId) {
    // Returns the first entry whose adPosition equals the id, or null for an empty id or a missing
    // config.
    if (!TextUtils.isEmpty(adPositionId) && config != null &&
        config.adPositionInfos != null && config.adPositionInfos.size() > 0) {
      for (AdPositionInfo adPositionInfo : config.adPositionInfos) {
        if (TextUtils.equals(adPositionInfo.adPosition, adPositionId)) {
          return adPositionInfo;
        }
      }
    }
    return null;
  }

  /**
   * 初始化SDK
   */
  public void initSdk(Context context, String reqId) {
    // States 1 and 2 both block a second run with code 1; only 0 or -1 lets initialization start,
    // so a failed attempt can be retried.
    if (initState > 0) {
      initCallback.onInitFailed(1);
      return;
    }
    AdReporter.reportItemAction("", "Admob", "Init_SDK", null);
    initState = 1;
    if (config == null) {
      String configJson = FirebaseRemoteConfig.getInstance().getString("AnansiAdsConfig_new");
      try {
        config = new Gson().fromJson(configJson, AnansiConfig.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (context == null || config == null) {
      if (initCallback != null) {
        initCallback.onInitFailed(2);
      }
      initState = -1;
      return;
    }

    AdController controller;
    // Both branches build the same MediationAdProvider.
    if (TextUtils.equals("Admob", config.mediation)) {
      controller = new MediationAdProvider(reqId);
    } else {
      controller = new MediationAdProvider(reqId);
    }
    // adController is assigned before the remaining checks, so it stays set even when
    // initialization then fails.
    this.adController = controller;
    Context appContext = context.getApplicationContext();
    if (appContext == null) {
      initState = -1;
      if (initCallback != null) {
        initCallback.onInitFailed(0);
      }
      return;
    }

    if (controller.mediationConfig == null) {
      initState = -1;
      if (initCallback != null) {
        initCallback.onInitFailed(3);
      }
      return;
    }

    // initState becomes 2 as soon as the initialize call returns.
    MobileAds.initialize(appContext, EmptyInitListener.INSTANCE);
    initState = 2;
    if (initCallback != null) {
      AdReporter.reportItemAction("", config.getMediation(), "Init_SDK_SUCCESS", null);
    }
  }

  public interface InitCallback {
    void onInitFailed(int code);
  }
}
