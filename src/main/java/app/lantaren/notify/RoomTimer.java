/*
 * Process-wide holder of the timed room id and its start time. It is created lazily with
 * double-checked locking on the volatile instance, and construction registers an
 * ObserverDispatcher with UserInfoService. RoomExitHelper reads both fields on exit and clears
 * them.
 */
package app.lantaren.notify;

import app.observer.ObserverDispatcher;
import app.user.UserInfoService;

public class RoomTimer {
    public static volatile RoomTimer instance;
    public Long roomId;
    public long startTime;

    /**
     * Zero start time and a null roomId mean no stay is being timed.
     */
    public RoomTimer() {
        this.startTime = 0;
        this.roomId = null;
        UserInfoService.INSTANCE.observeUserInfo(new ObserverDispatcher(this));
    }

    public static RoomTimer getInstance() {
        if (instance == null) {
            synchronized (RoomTimer.class) {
                if (instance == null) {
                    instance = new RoomTimer();
                }
            }
        }
        return instance;
    }
}
