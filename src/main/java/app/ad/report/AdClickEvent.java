/*
 * Posted on the event bus when an ad shown in the ad web screen is clicked.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.event.BusEvent;

public class AdClickEvent extends BusEvent {
    public final AdsDTO ad;

    public AdClickEvent(AdsDTO ad) {
        this.ad = ad;
    }
}
