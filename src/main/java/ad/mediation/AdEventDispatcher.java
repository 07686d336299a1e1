/*
 * Handles each ad lifecycle event in a fixed order: update the AdInfo state and the AdManager
 * list, report the event, then notify the optional listener. The states are 2 loaded, 3 load
 * failed, 4 shown and 5 closed, and shown or closed ads also go through AdAutoLoader.
 */
package ad.mediation;

import android.text.TextUtils;

import java.util.Calendar;

import util.PreferenceHolder;

public class AdEventDispatcher {

  public AdListener2 listener;

  public AdEventDispatcher(AdListener2 listener){
    this.listener = listener;
  }

  /**
   * The failed ad is removed from the AdManager list, so findLoadedAd can no longer return it.
   */
  public void dispatchLoadFailed(AdInfo adInfo, AdError2 error){
    adInfo.state = 3;
    AdManager.getInstance().removeAd(adInfo);
    AdReporter.reportResult(adInfo, "onAdFailedToLoad", error);
    if(listener != null){
      listener.onAdLoadFailed();
    }
  }

  /**
   * The ad is kept in the list, because findLoadedAd looks for state 2.
   */
  public void dispatchLoaded(AdInfo adInfo){
    adInfo.state = 2;
    AdReporter.reportResult(adInfo, "onAdLoaded", null);
    if(listener != null){
      listener.onAdLoaded();
    }
  }

  /**
   * Check failures carry only an event name and an id, with no AdInfo, so no state or list
   * changes.
   */
  public void dispatchCheckLoadFailed(String eventName, String adId, AdError2 error){
    AdReporter.reportAction(eventName, adId, "onCheckLoadFailed", error);
    if(listener != null){
      listener.onAdLoadFailed();
    }
  }

  public void dispatchCheckShowFailed(String eventName, String adId, AdError2 error){
    AdReporter.reportAction(eventName, adId, "onCheckShowFailed", error);
    if(listener != null){
      listener.onAdShowFailed(error);
    }
  }

  public void dispatchClick(AdInfo adInfo){
    AdReporter.reportResult(adInfo, "onClick", null);
    if(listener != null){
      listener.onClick();
    }
  }

  /**
   * adInfo may be null: the state, list and keyframe updates are skipped, but the report, the
   * listener and the reload still run.
   */
  public void dispatchClose(AdInfo adInfo){
    if(adInfo != null){
      adInfo.state = 5;
      AdManager.getInstance().removeAd(adInfo);
      if(adInfo.keyframe != null){
        adInfo.keyframe.update();
      }
    }
    AdReporter.reportResult(adInfo, "onClose", null);
    if(listener != null){
      listener.onClose();
    }
    AdAutoLoader.reloadAfterEvent(adInfo, false);
  }

  public void dispatchShow(AdInfo adInfo){
    if(adInfo != null){
      // 记录当日展示次数，格式为 "次数_日期"
      int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
      String todayShowNumStr = PreferenceHolder.getNewsPrefs().getString(adInfo.adId + "ad_id_show_limit_daily_suffix", null);
      String[] todayShowNum;
      // Example: a stored "3_14" on day 14 becomes "4_14", and on day 15 it becomes "1_15"; a
      // missing or malformed value becomes "1_<day>". Only the day of month is kept, so the same
      // date in another month matches.
      if (!TextUtils.isEmpty(todayShowNumStr) && (todayShowNum = todayShowNumStr.split("_")).length == 2) {
        int showNum = Integer.parseInt(todayShowNum[0]) + 1;
        int saveDay = Integer.parseInt(todayShowNum[1]);
        if (day != saveDay) {
          PreferenceHolder.getNewsPrefs().edit().putString(adInfo.adId + "ad_id_show_limit_daily_suffix", "1" + "_" + day).apply();
        } else {
          String newVal = "" + showNum + "_" + saveDay;
          PreferenceHolder.getNewsPrefs().edit().putString(adInfo.adId + "ad_id_show_limit_daily_suffix", newVal).apply();
        }
      } else {
        PreferenceHolder.getNewsPrefs().edit().putString(adInfo.adId + "ad_id_show_limit_daily_suffix", "1" + "_" + day).apply();
      }
    }
    // Shown ads leave the list with state 4, after the daily count has been saved.
    if(adInfo != null){
      adInfo.state = 4;
      AdManager.getInstance().removeAd(adInfo);
    }
    AdReporter.reportResult(adInfo, "onShow", null);
    if(listener != null){
      listener.onAdShown();
    }
    AdAutoLoader.reloadAfterEvent(adInfo, true);
  }

  public void dispatchShowFailed(AdInfo adInfo, AdError2 error){
    AdReporter.reportResult(adInfo, "onShowFailed", error);
    if(listener != null){
      listener.onAdShowFailed(error);
    }
  }
}
