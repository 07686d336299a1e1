package com.fentedex.news.activity;

public class SplashTimeoutTask implements Runnable {
    public final SplashActivity fActivity;
    public SplashTimeoutTask(SplashActivity act, long timeout) {
        fActivity = act;
    }

    @Override
    public void run() {
        fActivity.adShowing = false;
        fActivity.delayElapsed = true;
        fActivity.tryNavigateToMain();
        fActivity.handler.removeCallbacks(this);
    }
}
