/*
 * Keeps one process-wide record of the best location fix seen so far and passes it to a listener.
 * getData first folds each provider's last known location into that record. If the best fix is
 * over ten minutes old or worse than 100 m, it registers LocationReceiver and asks LocationManager
 * for one fine update, delivered as a broadcast through locationPI; otherwise the listener gets
 * the stored fix at once. The receiver unregisters itself, clears hasRequest, forces the new fix
 * into the record and notifies the last listener given to getData. hasRequest and requestTime stop
 * getData from asking again within ten minutes of a pending request.
 */
package com.netease.caipiao.dcsdk.location;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.type.LocationData;

import java.util.List;

public class LocationService {
    /**
     * Shared by the PendingIntent's intent and the receiver's filter, so the two must match.
     */
    private static final String INTENT_LOCATION_ACTION = "intent_location_action";
    private static volatile LocationService locationService;
    private PendingIntent locationPI;
    private LocationManager locationManager;
    private long latestTime = Long.MIN_VALUE; //最新首选状态下获取的位置信息的时间
    private float bestAccurary = Float.MAX_VALUE; //当前最好的精度
    private LocationData bestData; //最优的location数据
    private CusLocationListener mListener;
    //设置有效精度范围 单位 米
    private static final float ACCURARY_DEVIATION_LIMIT = 100;
    //请求精确定位的时间差限制 十分钟
    private static final long TIME_INTERVAL_LIMIT = 1000 * 60 * 10;
    /**
     * Five minutes; a fix at least this much newer than the stored one replaces it whatever its
     * accuracy.
     */
    private static final long HALF_TIME_INTERVAL_LIMIT = TIME_INTERVAL_LIMIT / 2;

    private boolean hasRequest;
    private long requestTime; //when the pending single update was asked for

    private LocationService() {
        Intent intent = new Intent(INTENT_LOCATION_ACTION);
        intent.setPackage(Sprite.getInstance().getApplicationContext().getPackageName());
        // Setting the package limits the broadcast to this app. On Android 12 and up the
        // PendingIntent must be mutable so the system can add the location extra when it fires.
        locationPI = PendingIntent.getBroadcast(Sprite.getInstance().getApplicationContext(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
        locationManager = (LocationManager) Sprite.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Adds FLAG_IMMUTABLE only from API 23, where it exists; for example FLAG_UPDATE_CURRENT in
     * gives FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE out.
     */
    public static int creatImmutableFlag(int res) {
        return res | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

    }

    /**
     * Double-checked locking; volatile makes the fully built instance visible to threads that skip
     * the lock.
     */
    public static LocationService getInstance() {
        if (locationService == null) {
            synchronized (LocationService.class) {
                if (locationService == null) {
                    locationService = new LocationService();
                }
            }
        }
        return locationService;
    }

    /**
     * Both coarse and fine permissions are required; if either is missing, false is returned and
     * both states are logged.
     */
    private boolean isValid() {

        Context context = Sprite.getInstance().getApplicationContext();

        PackageManager pm = context.getPackageManager();
        boolean coarsePermission = (pm.checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        boolean finePermission = (pm.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED);
        if (coarsePermission && finePermission) {
            return true;
        } else {
            Logger.debug("location", "update: coarsePermission =%s  finePermission =%s", coarsePermission, finePermission);
            return false;
        }
    }

    /**
     * A fix replaces the stored one when none is stored, when it is both newer and more accurate
     * (a smaller accuracy value), or when it is at least five minutes newer. For example, with 50
     * m stored at minute 0, an 80 m fix at minute 3 is ignored, but the same fix at minute 5
     * replaces it. isForce makes the fix win in every case.
     */
    private void proLocation(Location location, boolean isForce) {

        float accuracy = location.getAccuracy();
        double altitude = location.getAltitude();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String provider = location.getProvider();
        long time = location.getTime();

        Logger.debug("location", "update: accuracy %s=  altitude %s=  latitude %s=  longitude %s=  provider %s=  time %s=",
                accuracy, altitude, latitude, longitude, provider, time);

        boolean update = false;
        if (bestData == null) {
            update = true;
            updateBestData(location, time);
        } else {
            if ((latestTime < time && bestAccurary > accuracy) ||
                    (latestTime + HALF_TIME_INTERVAL_LIMIT <= time)) {
                update = true;
                updateBestData(location, time);
            }
        }

        if (isForce && !update) {
            updateBestData(location, time);
        }

    }

    /**
     * The fix's time is kept apart in latestTime because LocationData holds only accuracy,
     * altitude, position and provider.
     */
    private void updateBestData(Location location, long time) {
        if (location == null) {
            return;
        }

        LocationData data = new LocationData();
        data.setAccuracy(location.getAccuracy());
        data.setAltitude(location.getAltitude());
        data.setLatitude(location.getLatitude());
        data.setLongitude(location.getLongitude());
        data.setProvider(location.getProvider());

        bestData = data;
        latestTime = time;
        bestAccurary = location.getAccuracy();
    }

    /**
     * Synchronized so concurrent callers cannot both register the receiver; with reporting
     * disabled or permissions missing the listener is never called.
     */
    public synchronized void getData(CusLocationListener listener) {
        if (!Sprite.getInstance().isEnableReportLocation()) {
            return;
        }
        if (!isValid()) {
            return;
        }
        // With a request pending for under ten minutes, the call returns without notifying the
        // listener; the receiver will do so when the fix arrives.
        if (hasRequest) {
            if (System.currentTimeMillis() - requestTime < TIME_INTERVAL_LIMIT) {
                return;
            }
            // the single update asked for over ten minutes ago never came: drop its receiver and ask again
            Sprite.getInstance().getApplicationContext().unregisterReceiver(locationReceiver);
            hasRequest = false;
        }
        if (listener == null) {
            return;
        }

        // Only the latest listener is kept, and it is the one the receiver later notifies.
        this.mListener = listener;

        try {
            List<String> providers = locationManager.getAllProviders();
            if (providers == null) {
                return;
            }
            // Cached fixes go through the non-forced rule, so a stale or coarse one cannot
            // displace a better stored fix.
            for (String provider : providers) {
                //首先从已有缓存信息获取较优方案
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    proLocation(location, false);
                }
            }

            // When no provider had any fix, latestTime is still Long.MIN_VALUE and bestAccurary is
            // Float.MAX_VALUE, so a request is made. With a 30 m fix from four minutes ago, the
            // listener gets it right away instead.
            if (latestTime + TIME_INTERVAL_LIMIT < System.currentTimeMillis()
                    || bestAccurary > ACCURARY_DEVIATION_LIMIT) {
                Logger.debug("location", "request");
                IntentFilter intentFilter = new IntentFilter(INTENT_LOCATION_ACTION);
                Context appContext = Sprite.getInstance().getApplicationContext();
                // Android 13 and up require an export flag on receivers registered at run time;
                // not-exported is enough because only this app's own PendingIntent sends the
                // action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.registerReceiver(locationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    appContext.registerReceiver(locationReceiver, intentFilter);
                }

                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                //请求location功能获取信息
                locationManager.requestSingleUpdate(criteria, locationPI);
                // Recorded so that later getData calls wait up to ten minutes for this request
                // instead of registering the receiver again.
                hasRequest = true;
                requestTime = System.currentTimeMillis();
            } else {
                if (mListener != null) {
                    mListener.onLocationDataChanged(bestData);
                }
            }
        } catch (Exception e) {
        }

    }

    public interface CusLocationListener {
        void onLocationDataChanged(LocationData data);
    }

    /**
     * An inner class, so it reads and updates the enclosing service's fields and its shared
     * receiver.
     */
    public class LocationReceiver extends BroadcastReceiver {

        private LocationReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("location", "onReceive LocationReceiver");
            // The receiver unregisters before checking the intent, so each registration serves one
            // broadcast and hasRequest clears even when no location is attached.
            if (locationReceiver != null) {
                Sprite.getInstance().getApplicationContext().unregisterReceiver(locationReceiver);
            }
            hasRequest = false;

            if (intent == null) {
                return;
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            // The single-update PendingIntent carries the new Location under this key.
            Object obj = bundle.get(LocationManager.KEY_LOCATION_CHANGED);
            Location location = null;
            if (obj != null) {
                location = (Location) obj;

                // Forced, so the fresh fix becomes the stored one even when an older fix reports
                // better accuracy.
                proLocation(location, true);

                if (mListener != null) {
                    mListener.onLocationDataChanged(bestData);
                }
            }

            if (locationManager != null) {
                // Drops LocationManager's hold on locationPI so the same PendingIntent can be
                // passed again on the next request.
                locationManager.removeUpdates(locationPI);
            }
        }
    }

    /**
     * The single instance that getData registers and both getData and the receiver unregister.
     */
    private BroadcastReceiver locationReceiver = new LocationReceiver();
}
