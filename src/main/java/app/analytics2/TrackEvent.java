/*
 * Wraps one analytics event (a name, a numeric type and a TrackData payload) and passes it to the
 * TrackDispatcher chosen by the type when sent.
 */
package app.analytics2;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import app.task2.TrackDispatcher;

import com.transsion.athena.data.TrackData;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class TrackEvent{

    public final TrackData trackData;
    public long eventType;
    public String eventName;

    public TrackEvent(String event, int type) {
        this.eventType = type;
        this.eventName = event;
        this.trackData = new TrackData();
    }

    public void send() {
        TrackDispatcher.get(eventType).track(eventName, trackData, eventType);
    }

    public TrackEvent addParams(Bundle customParams, Bundle extParams) {
        // Stores customParams under the key "eparam" and returns this so calls can chain before
        // send.
        trackData.add("eparam", customParams);
        return this;
    }
}
