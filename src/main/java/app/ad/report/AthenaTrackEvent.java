/*
 * Posted on the event bus when an ad's web page asks for an analytics event: its name and its
 * parameters as the page gave them.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.event.BusEvent;

public class AthenaTrackEvent extends BusEvent {
    public final AdsDTO ad;
    public final String eventName;
    public final String params;

    public AthenaTrackEvent(AdsDTO ad, String eventName, String params) {
        this.ad = ad;
        this.eventName = eventName;
        this.params = params;
    }
}
