/*
 * Builds the list of key/value MapItem entries that events attach to their messages. The entries
 * are a timestamp, session and user identifiers, hardware details from android.os.Build, and app,
 * locale, network and install fields read from the Sprite singleton. Most values pass through
 * checkNull, so a missing field is sent as an empty string instead of null. The list is rebuilt on
 * every call, so each event carries the values current at the moment it is converted.
 */
package com.netease.caipiao.dcsdk.event.utils;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonMsgUtils {

    /**
     * Returns a new ArrayList on each call, holding 25 entries in a fixed order that starts with
     * eventTime and ends with area. The keys are literal strings, so renaming one changes the key
     * in every event that appends this list.
     */
    public static List<com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem> getCommonMsg() {
        // Every getter below reads from this single Sprite instance, so the values reflect its
        // state at the time of the call.
        Sprite dcSdk = Sprite.getInstance();

        List<com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem> mapItems = new ArrayList<com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem>();

        // The timestamp is taken at the moment the list is built, not when the event was created,
        // and written as a decimal string of milliseconds, e.g. 1234567 becomes "1234567".
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem1 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("eventTime")
                .setValue(TimeUtils.currentTimeMillis() + "")
                .build();
        mapItems.add(mapItem1);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem2 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("sessionId")
                .setValue(dcSdk.getSessionId())
                .build();
        mapItems.add(mapItem2);

        // User and device identifiers may be absent, for example before they are set on Sprite;
        // checkNull then sends "" rather than dropping the entry.
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem3 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("userid")
                .setValue(checkNull(dcSdk.getUserId()))
                .build();
        mapItems.add(mapItem3);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem4 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("deviceId")
                .setValue(checkNull(dcSdk.getDeviceId()))
                .build();
        mapItems.add(mapItem4);

        // Brand and model come from the platform Build constants rather than from Sprite, so they
        // describe the running device no matter how Sprite is configured.
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem5 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("brand")
                .setValue(checkNull(android.os.Build.BRAND))
                .build();
        mapItems.add(mapItem5);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem6 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("model")
                .setValue(checkNull(android.os.Build.MODEL))
                .build();
        mapItems.add(mapItem6);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem7 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("channel")
                .setValue(checkNull(dcSdk.getChannel()))
                .build();
        mapItems.add(mapItem7);

        // The platform entry is always the literal "android".
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem9 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("platform")
                .setValue("android")
                .build();
        mapItems.add(mapItem9);

        // The API level is written as a decimal string, e.g. an SDK_INT of 30 becomes "30".
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem10 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("sdkInt")
                .setValue(android.os.Build.VERSION.SDK_INT + "")
                .build();
        mapItems.add(mapItem10);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem11 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("appVersion")
                .setValue(checkNull(dcSdk.getVersion()))
                .build();
        mapItems.add(mapItem11);

        // The int version code is joined to an empty string before checkNull, so a code of 120
        // becomes "120".
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem12 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("verInt")
                .setValue(checkNull(dcSdk.getVersionCode() + ""))
                .build();
        mapItems.add(mapItem12);

        // The country, user_country, mcc and language entries are each read from their own Sprite
        // getter, and each becomes "" when that getter returns null.
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem13 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("country")
                .setValue(checkNull(dcSdk.getCountry()))
                .build();
        mapItems.add(mapItem13);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem14 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("user_country")
                .setValue(checkNull(dcSdk.getUserCountry()))
                .build();
        mapItems.add(mapItem14);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem15 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("mcc")
                .setValue(checkNull(dcSdk.getMcc()))
                .build();
        mapItems.add(mapItem15);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem16 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("language")
                .setValue(checkNull(dcSdk.getLanguage()))
                .build();
        mapItems.add(mapItem16);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem17 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("pkg")
                .setValue(checkNull(dcSdk.getPackageName()))
                .build();
        mapItems.add(mapItem17);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem18 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("density")
                .setValue(checkNull(dcSdk.getDensity()))
                .build();
        mapItems.add(mapItem18);
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem19 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("network")
                .setValue(checkNull(dcSdk.getNetwork()))
                .build();
        mapItems.add(mapItem19);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem20 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("carrier")
                .setValue(checkNull(dcSdk.getCarrier()))
                .build();
        mapItems.add(mapItem20);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem22 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("activitefrom")
                .setValue(checkNull(dcSdk.getActivitefrom()))
                .build();
        mapItems.add(mapItem22);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem23 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("abTest")
                .setValue(checkNull(dcSdk.getAbTest()))
                .build();
        mapItems.add(mapItem23);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem24 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("gaid")
                .setValue(checkNull(dcSdk.getGaid()))
                .build();
        mapItems.add(mapItem24);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem25 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("firebase_id")
                .setValue(checkNull(dcSdk.getFirebaseInstanceId()))
                .build();
        mapItems.add(mapItem25);

        // installFrom is read directly as a field on the Sprite instance rather than through a
        // getter.
        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem26 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("installFrom")
                .setValue(checkNull(dcSdk.installFrom))
                .build();
        mapItems.add(mapItem26);

        com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem mapItem27 = com.netease.caipiao.dcsdk.event.ProtoEvent.MapItem.newBuilder()
                .setKey("area")
                .setValue(checkNull(dcSdk.getArea()))
                .build();
        mapItems.add(mapItem27);

        return mapItems;
    }

    /**
     * Maps null to the empty string and returns any other value unchanged, including "", so the
     * result can go straight into a protobuf string setter.
     */
    public static String checkNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
