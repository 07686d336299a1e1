/*
 * Runnable that stores an ad, trigger, type and caller-supplied extra string, then forwards all
 * four to AdTracker.Reporter.report when run.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class AdEventWithExtraTask implements Runnable {
  public final AdsDTO ad;
  public final String trigger;
  public final int type;
  public final String extra;

  public AdEventWithExtraTask(AdsDTO ad, String trigger, int type, String extra) {
    this.ad = ad;
    this.trigger = trigger;
    this.type = type;
    this.extra = extra;
  }

  @Override
  public void run() {
    // Unlike AdEventTask, the extra value comes from the constructor.
    AdTracker.Reporter.report(ad, trigger, type, extra);
  }
}
