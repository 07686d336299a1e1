/*
 * Posted on the news EventBus when the user joins or leaves a tribe, with the tribe's info, so
 * that the lists and the tribe pages show the new state.
 */
package app.tribe;

import com.fentedex.news.tribe.data.TribeInfo;

import app.event.BusEvent;

public class TribeJoinEvent extends BusEvent {
    public final TribeInfo tribeInfo;

    public TribeJoinEvent(TribeInfo tribeInfo) {
        this.tribeInfo = tribeInfo;
    }
}
