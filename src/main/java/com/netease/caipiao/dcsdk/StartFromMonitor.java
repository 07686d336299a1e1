/*
 * Detects when the app moves from background to foreground, records where that launch came from,
 * and queues a foreground event once Sprite is ready. onActivityStarted and onActivityStopped keep
 * a list of activity hash codes and a counter in step. The first start while the count is zero
 * writes the launch source into the shared DcsdkConfig.sourceFrom, and the queued event reads it
 * and then clears it.
 */
package com.netease.caipiao.dcsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;

import java.util.LinkedList;
import java.util.List;

public class StartFromMonitor implements Application.ActivityLifecycleCallbacks {
    private static StartFromMonitor instance;
    private int activePageCount = 0;
    private final List<Integer> activityCountList=new LinkedList<>();
    private boolean isChangingConfig = false;
    /**
     * Only the first call registers the callbacks; later calls are ignored.
     */
    public static void init(Application application){
        if(instance == null){
            instance = new StartFromMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if(Sprite.getInstance().isBlockActivity(activity.getClass().getSimpleName())){
            return;
        }
        // A count of zero means no activity is started, so this start brings the app to the
        // foreground, unless the last stop was for a configuration change. The source is set
        // before the event is queued so the event can read it.
        if(!isForground() && !isChangingConfig){
            tryModifySourceFrom(activity);
            appEnterForground(activity);
        }
        isChangingConfig = false;
        activity.getIntent().removeExtra("key_from");
        activityCountList.add(activity.hashCode());
        activePageCount++;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("lifecycle","onActivityStopped");
        // Only activities counted at start are removed, so blocked activities never push the count
        // below zero.
        if(activityCountList.contains(activity.hashCode())){
            activityCountList.remove(activityCountList.indexOf(activity.hashCode()));
            activePageCount--;
            isChangingConfig = activity.isChangingConfigurations();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getIntent().removeExtra("key_from");
    }

    private boolean isForground(){
        return activePageCount>0;
    }

    private void appEnterForground(Activity activity){
        Sprite.getInstance().whenReady(new Sprite.OnReadyListener() {
            @Override
            public void ready() {
                EventCache.getInstance().add(Event.fromAppForground(Sprite.getInstance().getApplicationContext(),DcsdkConfig.sourceFrom));
                // Cleared so a later foreground entry with no referrer does not reuse this source.
                DcsdkConfig.sourceFrom=null;
            }
        });

    }
    private void tryModifySourceFrom(Activity activity){
        Uri uri = ActivityCompat.getReferrer(activity);
        // A launch from recents takes priority over any referrer.
        boolean fromHistory = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        if(fromHistory){
            activity.getIntent().setFlags(activity.getIntent().getFlags() & ~Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            DcsdkConfig.sourceFrom="recent history";
            return;
        }
        // A referrer that contains the app's own package name leaves sourceFrom unchanged.
        if(uri!=null && !uri.toString().contains(activity.getApplicationContext().getPackageName())){
            DcsdkConfig.sourceFrom=uri.toString();
        }
    }
}
