/*
 * RxBus event that carries one notification to bus subscribers.
 */
package app.activity;

import com.galviza.audiolive.common.notify.MelnoRixNotification;

import app.util5.RxBus;

public final class NotificationEvent extends RxBus.RxEvent {
    public final MelnoRixNotification notification;

    public NotificationEvent(MelnoRixNotification melnoRixNotification) {
        this.notification = melnoRixNotification;
    }
}
