/*
 * SelfKillManager's ClickEvent consumer: each event restarts the kill countdown with the default
 * delay (a ReloadEvent restarts it with the background delay, through UiEventHandler).
 */
package app.selfkill;

import app.util9.SelfKillManager;

import io.reactivex.functions.Consumer;

public final class ClickEventHandler implements Consumer<Object> {
    public final SelfKillManager manager;

    public ClickEventHandler(SelfKillManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object event) {
        manager.scheduleKill(SelfKillManager.killSelfDelayDefault);
    }
}
