/*
 * Runnable with two shared instances that choose their work by kind: flushInstance runs cleanUp on
 * the conversation DAO of ChatDatabase.instance, and reportInstance posts an "AUTO_MINI_CARD"
 * CustomEvent, with a null second argument, onto the shared RxBus bus.
 */
package app.startup3;

import com.fentedex.news.db.ChatDatabase;

import app.norsavik.PopConfig;

import app.util5.RxBus;

import event.CustomEvent;

import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundTask implements Runnable {
    public static final BackgroundTask flushInstance = new BackgroundTask(0);
    public static final BackgroundTask reportInstance = new BackgroundTask(1);
    // 0 runs the database task, any other value posts the mini card event
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                ChatDatabase.instance.conversationDao().cleanUp();
                return;
            }
            default: {

                PopConfig.Companion companion = PopConfig.companion;
                ThreadPoolExecutor i = RxBus.ioPool;
                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                // Each run builds a new event, so running reportInstance twice delivers two
                // separate events to bus subscribers.
                rxBus.bus.onNext(new CustomEvent("AUTO_MINI_CARD", null));
                return;

            }
        }
    }

    public BackgroundTask(int kind) {
        this.kind = kind;
    }
}
