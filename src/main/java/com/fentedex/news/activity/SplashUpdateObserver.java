/*
 * Observer whose action on each update is fixed by the constructor that built it. Type 0 posts a
 * SplashUpdateTask carrying the update payload to the splash activity's handler, while type 1
 * calls onComplete on the stored target. The type decides how target is cast back, so the two must
 * always be set together, as each constructor does.
 */
package com.fentedex.news.activity;

import java.util.Observable;
import java.util.Observer;

import app.task.SplashUpdateTask;

import io.reactivex.ObservableEmitter;

public final class SplashUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    public SplashUpdateObserver(SplashActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    @Override
    public final void update(Observable observable, Object payload) {
        switch (type) {
            case 0:
                SplashActivity activity = (SplashActivity) target;
                // Posting to the activity's handler runs the task on that handler's thread rather
                // than on the thread that notified the observer.
                activity.handler.post(new SplashUpdateTask(activity, payload));
                break;
            default:
                // completes the waiting emitter on the first update
                ((ObservableEmitter) target).onComplete();
                break;
        }
    }

    public SplashUpdateObserver(ObservableEmitter emitter) {
        this.type = 1;
        this.target = emitter;
    }
}
