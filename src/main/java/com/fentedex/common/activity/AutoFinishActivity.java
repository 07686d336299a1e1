/*
 * Closes itself whenever a ReloadEvent is published on the shared EventBus, so every open subclass
 * instance finishes on reload. The subscription made in onCreate is added to disposables, and
 * onDestroy disposes it through EventBus.disposeDisposable after clearing handler. The stopped
 * flag is true between onStop and the next onStart.
 */
package com.fentedex.common.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ThreadPoolExecutor;

import mr.f_2;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

import app.event.ReloadEvent;
import app.util9.EventBus;
import app.util9.ThreadPools;
import app.util9.IoSchedulerTransformer;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Base activity that listens for reload events while it is alive.
 */
public abstract class AutoFinishActivity extends AppCompatActivity {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Handler handler = new Handler();
    public boolean stopped = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 reloadEvents = EventBus.Holder.INSTANCE.observe(ReloadEvent.class);
        // reading the field makes sure the shared executor holder is initialised
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Every ReloadEvent triggers finish() whatever it contains; the other three arguments are
        // fixed handlers taken from sr.a_2 and RequestMax.
        c_2 disposable = reloadEvents.a(IoSchedulerTransformer.INSTANCE)
                .f(reloadEvent -> {
                    finish();
                }, sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        // Registering the subscription here is what lets onDestroy dispose it; a subscription left
        // out of disposables would outlive the activity.
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to handler
        // runs after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // Pending handler work is also discarded each time the activity becomes visible again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }
}
