/*
 * Starts elapsedTime at 0, then posts the current wall-clock milliseconds from the instance
 * initializer, and again every second from a PkTimerTask on its timer until the view model is
 * cleared.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Timer;

import app.pk.PkTimerTask;

/**
 * PK Timer ViewModel
 */
public final   class PkTimerViewModel extends ViewModel {

    public  MutableLiveData<Long> elapsedTime =new MutableLiveData<Long>(0L);

    public Timer timer;
    {
        long currentTimeMillis = System.currentTimeMillis();
        // postValue delivers later on the main thread, so an early observer sees 0 first, then the
        // timestamp.
        elapsedTime.postValue(currentTimeMillis);
        timer = new Timer();
        timer.schedule(new PkTimerTask(this), 1000L, 1000L);
    }

    @Override
    protected void onCleared() {
        timer.cancel();
    }
}
