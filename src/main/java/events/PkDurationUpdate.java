/*
 * Bus event that publishes a new PkDuration together with the id it belongs to; both fields are
 * final.
 */
package events;

import com.galviza.func.lantaren.data.PkDuration;

import app.util5.RxBus;

/**
 *
 *
 * PK 时长更新事件
 */
public final class PkDurationUpdate extends RxBus.RxEvent {

    public final Long id;

    public final PkDuration pkDuration;

    public PkDurationUpdate(Long id, PkDuration pkDuration) {
        this.id = id;
        this.pkDuration = pkDuration;
    }

}
