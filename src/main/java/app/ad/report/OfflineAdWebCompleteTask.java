/*
 * Reports that an offline ad's web page finished, along with how long it ran. When run, it skips
 * null or non-offline ads; otherwise it builds a bundle from the ad's request bean, offline page
 * URL, creative and advertiser ids, and seat type, then sends it as an "ad_web_complete" track
 * event.
 */
package app.ad.report;

import android.os.Bundle;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.analytics2.TrackEvent;
import device.EventParams;

public class OfflineAdWebCompleteTask implements Runnable {

  public final AdsDTO ad;
  public final long webDuration;

  public OfflineAdWebCompleteTask(AdsDTO ad, long webDuration) {
    this.ad = ad;
    this.webDuration = webDuration;
  }

  @Override
  public void run() {
    AdsDTO ad = this.ad;
    long webDuration = this.webDuration;

    // Only offline ads report web completion
    if (ad == null || !ad.isOfflineAd()) return;
    Bundle bundle = EventParams.newBundle(null);

    AdxImpBean impBearRequest = ad.getImpBeanRequest();
    // Without an impression request bean, request_id, request_type and code_seat_id are left out
    // of the bundle.
    if (impBearRequest != null) {
      bundle.putString("request_id", impBearRequest.requestId);
      bundle.putInt("request_type", impBearRequest.requestType);
      bundle.putString("code_seat_id", impBearRequest.pmid);
    }
    bundle.putString("web_url", ad.getOfflineH5Url());
    bundle.putLong("web_duration", webDuration);
    bundle.putLong("ad_creative_id", ad.getAdCreativeId());
    bundle.putLong("advertiser_id", ad.getAdvertiserId());
    bundle.putLong("event_ts", System.currentTimeMillis());
    // Always 1 here, since the guard above already returned for non-offline ads.
    bundle.putInt("is_offline_ad", ad.isOfflineAd() ? 1 : 0);
    bundle.putInt("code_seat_type", ad.getCodeSeatType());

    TrackEvent event = new TrackEvent("ad_web_complete", 2411);
    event.addParams(bundle, null);
    event.send();
  }
}
