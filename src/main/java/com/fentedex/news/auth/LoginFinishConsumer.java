/*
 * Finishes LoginActivity when it gets an EnabledEvent whose enabled flag is true. The activity is
 * reached through its weak reference, and nothing happens if the reference is cleared or the
 * activity is already finishing.
 */
package com.fentedex.news.auth;

import android.app.Activity;

import app.event.EnabledEvent;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

public class LoginFinishConsumer implements Consumer {

    public final LoginActivity activity;

    public LoginFinishConsumer(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Events whose enabled flag is false are ignored.
        if (((EnabledEvent) obj).enabled) {
            WeakReference<Activity> weakReference = activity.activityRef;
            if (weakReference != null && weakReference.get() != null && !activity.activityRef.get().isFinishing()) {
                activity.activityRef.get().finish();
            }
        }
    }
}
