/*
 * Immutable bus event that pairs a room id and PkInfo with the blue and red seat lists.
 */
package events;

import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;

import app.util5.RxBus;

import java.util.List;

/**
 *
 * PK 双方的座位信息更新
 */
public final class PkSeatsUpdate extends RxBus.RxEvent {

    public final Long id;

    public final PkInfo pkInfo;

    public final List<LantaRenSeatEntity> blueSeats;

    public final List<LantaRenSeatEntity> redSeats;

    public PkSeatsUpdate(Long id, PkInfo pkInfo, List<LantaRenSeatEntity> blueList, List<LantaRenSeatEntity> redList) {
        this.id = id;
        this.pkInfo = pkInfo;
        // The lists are stored by reference, not copied, so later changes to the passed lists are
        // visible to subscribers.
        blueSeats = blueList;
        redSeats = redList;
    }
}
