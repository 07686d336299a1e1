/*
 * Bus event that publishes a new PkRule along with its id; both references are fixed at
 * construction.
 */
package events;

import com.galviza.func.lantaren.data.PkRule;

import app.util5.RxBus;

/**
 *
 *
 *
 * PK 规则更新事件
 */
public final class PkRuleUpdate extends RxBus.RxEvent {

    public final Long id;

    public final PkRule pkRule;

    public PkRuleUpdate(Long id, PkRule pkRule) {
        this.id = id;
        this.pkRule = pkRule;
    }
}
