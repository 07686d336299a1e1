/*
 * Builds optional analytics events that describe the device and its environment, and queues each
 * one in EventCache. Every method creates a UserOptionalEvent and stamps it with a name and
 * TimeUtils.currentTimeMillis(). It then fills a list of ProtoEvent.MapItem string key-value pairs
 * and adds the event to the cache; nothing is sent from here. Flags are encoded as "1" or "0", and
 * null build strings become empty strings before they are set. Methods that need a Context take it
 * from Sprite.getInstance().getApplicationContext().
 */
package com.pelvitix.caipiao.dcsdk.event.utils;

import android.net.wifi.WifiInfo;
import android.os.Build;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.business.UserOptionalEvent;
import com.pelvitix.caipiao.dcsdk.utils.DeviceUtils;
import com.netease.caipiao.dcsdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionalEventsUtils {
    private OptionalEventsUtils() {
    }

    /**
     * WIFIEvent is queued only when DeviceUtils returns connection info; with no info nothing is
     * added.
     */
    public static void checkConnectWifi() {
        final WifiInfo wifiInfo = DeviceUtils.checkConnectedWifi();
        if (null != wifiInfo) {
            final Event wifiEvent = new UserOptionalEvent();
            wifiEvent.setEventName("WIFIEvent");
            wifiEvent.setTime(TimeUtils.currentTimeMillis());
            final List<ProtoEvent.MapItem> ssidInfo = new ArrayList<ProtoEvent.MapItem>();
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("SSID").setValue(wifiInfo.getSSID()).build());
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("BSSID").setValue(wifiInfo.getBSSID()).build());
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("MacAddress").setValue(wifiInfo.getMacAddress()).build());
            // Numeric fields become strings by concatenation, so the IP address goes out as the
            // raw decimal int rather than dotted notation, and Level carries the RSSI value, e.g.
            // -55.
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("IpAddress").setValue(wifiInfo.getIpAddress() + "").build());
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("LinkSpeed").setValue(wifiInfo.getLinkSpeed() + "").build());
            ssidInfo.add(ProtoEvent.MapItem.newBuilder().setKey("Level").setValue(wifiInfo.getRssi() + "").build());
            wifiEvent.setInfo(ssidInfo);
            EventCache.getInstance().add(wifiEvent);
        }
    }

    /**
     * Collects the root, emulator, Xposed and ADB checks, plus battery state and CPU ABI, into one
     * DeviceInfo event.
     */
    public static void checkDevice() {
        final Event event = new UserOptionalEvent();
        event.setEventName("DeviceInfo");
        event.setTime(TimeUtils.currentTimeMillis());
        final List<ProtoEvent.MapItem> info = new ArrayList<ProtoEvent.MapItem>();
        info.add(ProtoEvent.MapItem.newBuilder().setKey("isRoot").setValue(DeviceUtils.checkRoot() ? "1" : "0").build());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("isSimulator").setValue(DeviceUtils.checkEmulator() ? "1" : "0").build());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("batteryState").setValue(DeviceUtils.checkBatteryStatus(Sprite.getInstance().getApplicationContext())).build());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("xposed").setValue(DeviceUtils.checkXposed() ? "1" : "0").build());
        String cpuAbi = Build.CPU_ABI;
        cpuAbi = (cpuAbi == null ? "" : cpuAbi);
        info.add(ProtoEvent.MapItem.newBuilder().setKey("cpu_abi").setValue(cpuAbi).build());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("isAdbEnabled").setValue(DeviceUtils.checkAdbEnabled(Sprite.getInstance().getApplicationContext())).build());
        event.setInfo(info);
        EventCache.getInstance().add(event);
    }

    /**
     * Records whether a navigation bar is present together with the device model and SDK level,
     * e.g. systemVersion 33 on Android 13, so the flag can be read per device and release.
     */
    public static void checkNavigationBar() {
        final boolean hasNavigationBar = DeviceUtils.checkDeviceHasNavigationBar(Sprite.getInstance().getApplicationContext());
        final Event event = new UserOptionalEvent();
        event.setEventName("HasNavigationBar");
        event.setTime(TimeUtils.currentTimeMillis());
        final List<ProtoEvent.MapItem> info = new ArrayList<ProtoEvent.MapItem>();
        info.add(ProtoEvent.MapItem.newBuilder().setKey("hasNavigationBar").setValue(hasNavigationBar ? "1" : "0").build());
        String model = Build.MODEL;
        model = null == model ? "" : model;
        info.add(ProtoEvent.MapItem.newBuilder().setKey("deviceModel").setValue(model).build());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("systemVersion").setValue(String.valueOf(Build.VERSION.SDK_INT)).build());
        event.setInfo(info);
        EventCache.getInstance().add(event);
    }

    /**
     * Queues PushPermissionEvent with isOpen set to 1 when notification permission is granted and
     * 0 otherwise. The check runs once per call, so a later change is only recorded if the method
     * is called again.
     */
    public static void checkNotificationPermission() {
        Event event = new UserOptionalEvent();
        event.setEventName("PushPermissionEvent");
        event.setTime(TimeUtils.currentTimeMillis());
        final List<ProtoEvent.MapItem> info = new ArrayList<ProtoEvent.MapItem>();
        boolean hasNotificationPermission = DeviceUtils.hasNotificationPermission(Sprite.getInstance().getApplicationContext());
        info.add(ProtoEvent.MapItem.newBuilder().setKey("isOpen").setValue(hasNotificationPermission ? "1" : "0").build());
        event.setInfo(info);
        EventCache.getInstance().add(event);
    }
}
