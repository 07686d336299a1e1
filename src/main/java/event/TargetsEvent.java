/*
 * Event carrying a single nullable target id and a list of ids; the list is kept by reference, so
 * later changes by the sender show through.
 */
package event;

import java.util.List;

import app.util5.RxBus.RxEvent;

public final class TargetsEvent extends RxEvent {

    public final Long targetId;
    public final List<String> targetIds;

    public TargetsEvent(Long targetId, List<String> targetIds) {
        this.targetId = targetId;
        this.targetIds = targetIds;
    }

}
