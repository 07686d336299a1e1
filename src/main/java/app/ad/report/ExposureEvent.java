/*
 * Posted on the event bus when an ad's show has been judged (effective or not) so that the
 * exposure can be sent to the ad server.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.event.BusEvent;

public class ExposureEvent extends BusEvent {
    public final AdsDTO ad;

    public ExposureEvent(AdsDTO ad) {
        this.ad = ad;
    }
}
