/*
 * Runnable holding an ad, trigger and type that forwards them to AdTracker.Reporter.report when
 * run.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class AdEventTask implements Runnable {
  public final AdsDTO ad;
  public final String trigger;
  public final int type;

  public AdEventTask(AdsDTO ad, String trigger, int type) {
    this.ad = ad;
    this.trigger = trigger;
    this.type = type;
  }

  @Override
  public void run() {
    // Passes an empty extra string.
    AdTracker.Reporter.report(ad, trigger, type, "");
  }
}
