/*
 * Tracks whether the app has any started activity by counting activities that were started but not
 * yet stopped, and turns the change from none to some, and back, into foreground and background
 * events queued in EventCache, each paired with a report-strategy stub. Resume and pause of each
 * activity are queued as events too, unless Utils.isBriteNex and Utils.isMoreActivity both hold
 * for it. The cold-start event is queued at most once per process, only on the first foreground
 * change and only when Utils.isBriteNex is false for that activity.
 */
package com.netease.caipiao.dcsdk.forgame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.report.strategy.ReportStrategyUtils;
import com.netease.caipiao.dcsdk.report.strategy.StubType;
import com.netease.caipiao.dcsdk.utils.TimeUtils;
import com.netease.caipiao.dcsdk.utils.Utils;

import java.util.LinkedList;
import java.util.List;

public class ActivityLifeMonitorForGame implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the cold-start check spans every instance of this monitor within the process.
     */
    private static boolean isFirstForground = true;
    private int activePageCount = 0;
    /**
     * Hash codes of activities started and not yet stopped; a list, not a set, so equal hash codes
     * each count once.
     */
    private List<Integer> activityCountList = new LinkedList<>();

    public boolean isForground() {
        return activePageCount > 0;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        Logger.debug("lifecycle", "onActivityStarted");
        // Checked before the count rises, so only the change from zero activities to one reports
        // entering the foreground.
        if (!isForground()) {
            appEnterForground(Utils.isBriteNex(activity));
        }
        activityCountList.add(activity.hashCode());
        activePageCount++;

        //有页面进入前台
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("lifecycle", "onActivityResumed");
        if (!(Utils.isBriteNex(activity) && Utils.isMoreActivity(activity.getClass().getName()))) {
            EventCache.getInstance().add(com.netease.caipiao.dcsdk.event.Event.fromActivityResumed(activity));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        //有页面进入后台
        Logger.debug("lifecycle", "onActivityPaused");
        if (!(Utils.isBriteNex(activity) && Utils.isMoreActivity(activity.getClass().getName()))) {
            EventCache.getInstance().add(com.netease.caipiao.dcsdk.event.Event.fromActivityPaused(activity));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("lifecycle", "onActivityStopped");
        // Only activities recorded by onActivityStarted lower the count, so a stop for one started
        // before this callback was registered leaves it unchanged. The index from indexOf is
        // passed because an int argument would pick List.remove(int index) rather than
        // remove(Object).
        if (activityCountList.contains(activity.hashCode())) {
            activityCountList.remove(activityCountList.indexOf(activity.hashCode()));
            activePageCount--;
        }
        if (!isForground()) {
            appEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void appEnterForground(boolean isBriteNex) {

        TimeUtils.setCheckSwitchOn(true);
        if (isFirstForground) {
            isFirstForground = false;
            //这是应用启动上报
            if (!isBriteNex) {
                EventCache.getInstance().add(com.netease.caipiao.dcsdk.event.Event.fromAppColdStart(
                        Sprite.getInstance().getApplicationContext()));
            }
        }
        EventCache.getInstance().add(com.netease.caipiao.dcsdk.event.Event.fromAppForground(
                Sprite.getInstance().getApplicationContext()));
        ReportStrategyUtils.stub(StubType.FORE_GROUND);
    }


    private void appEnterBackground() {
        EventCache.getInstance().add(com.netease.caipiao.dcsdk.event.Event.fromAppBackground(
                Sprite.getInstance().getApplicationContext()));
        ReportStrategyUtils.stub(StubType.BACK_GROUND);
    }

}
