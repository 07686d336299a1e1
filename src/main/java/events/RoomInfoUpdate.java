/*
 * Bus event that carries a RoomInfo reference, fixed at construction, to subscribers on the bus.
 */
package events;

import com.galviza.func.lantaren.data.RoomInfo;

import app.util5.RxBus;

/**
 *
 *
 * 房间信息更新 事件
 */
public final class RoomInfoUpdate extends RxBus.RxEvent {

    public final RoomInfo roomInfo;

    public RoomInfoUpdate(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
