/*
 * Builds a UserOptionalEvent from a Bundle of news-feed interaction fields and adds it to the
 * shared EventCache. uploadNewsData reads every field as a string with "" as the default and names
 * the event from the action code through getEventName. It then packs the fields into an ordered
 * list of key/value items, followed by the items from EventHelper.getAdvParam and, when a
 * net_model Bundle is present, network timing items. Failures while building are printed and
 * swallowed, so nothing is cached for that call.
 */
package com.pelvitix.plugin.datacollection.service.impl;

import android.os.Bundle;

import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.pelvitix.caipiao.dcsdk.event.EventHelper;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.business.UserOptionalEvent;
import com.pelvitix.plugin.datacollection.service.NewsDataService;

import java.util.ArrayList;
import java.util.List;

public class NewsDataServiceImpl implements NewsDataService {

    /**
     * Maps a two-character action code to a readable event name; any other code, including "", is
     * returned unchanged, so action "07" produces an event named "07".
     */
    private String getEventName(String action) {
        // action comes from getString with a "" default, which never yields null, so this string
        // switch does not throw.
        switch (action) {
            case "01":  // 信息流扫描
                return "scan_list";
            case "02":  // 不感兴趣
                return "not_interest";
            case "03":  // 阅读文章
                return "read_article";
            case "04":  // 观看视频
                return "watch_video";
            case "10":  // 点击item
                return "click_item";
            case "22": //分享
                return "share";
            default:
                return action;
        }

    }

    @Override
    public void uploadNewsData(Bundle params) {

        // params must not be null: these reads sit outside the try, so a null Bundle throws to the
        // caller. A missing key, a null value or a non-string value all read as "".
        String userId = params.getString("userId", "");
        String itemId = params.getString("itemId", "");
        String fT = params.getString("fT", "");
        String sourceType = params.getString("sourceType", "");
        String action = params.getString("action", "");
        String actionParam = params.getString("actionParam", "");
        String progress = params.getString("progress", "");
        String readTime = params.getString("readTime", "");
        String follow = params.getString("follow", "");
        String referrer = params.getString("referrer", "");
        String top = params.getString("top", "");
        String bottom = params.getString("bottom", "");
        String sid = params.getString("sid", "");
        String systemVersion = params.getString("systemVersion", "");
        String hasNavigationBar = params.getString("hasNavigationBar", "");
        String abtest = params.getString("abtest", "");
        // net_model is read as a nested Bundle and may be null; its fields are added only when it
        // is present.
        Bundle netModel = params.getBundle("net_model");

        // 上传数据
        try {

            Event event = new UserOptionalEvent();
            // For example, action "03" gives the name read_article, while the raw code "03" still
            // goes into the action item below.
            event.setEventName(getEventName(action));
            // Event time and the cTime item each call currentTimeMillis separately, so they can
            // differ by a few milliseconds.
            event.setTime(System.currentTimeMillis());

            List<ProtoEvent.MapItem> list = new ArrayList<>();
            // 来源
            ProtoEvent.MapItem item1 = ProtoEvent.MapItem.newBuilder().setKey("sourceType").setValue(sourceType).build();
            list.add(item1);

            // 行为
            ProtoEvent.MapItem item2 = ProtoEvent.MapItem.newBuilder().setKey("userLogType").setValue("2").build();
            ProtoEvent.MapItem item3 = ProtoEvent.MapItem.newBuilder().setKey("action").setValue(action).build();

            // userLogType is always the constant "2"; it is added between sourceType and action,
            // which fixes the order of the first three items.
            list.add(item2);
            list.add(item3);

            // userId
            ProtoEvent.MapItem item4 = ProtoEvent.MapItem.newBuilder().setKey("userId").setValue(userId).build();
            list.add(item4);

            // actionParam
            ProtoEvent.MapItem item5 = ProtoEvent.MapItem.newBuilder().setKey("actionParam").setValue(actionParam).build();
            list.add(item5);

            // 资讯ID
            ProtoEvent.MapItem item6 = ProtoEvent.MapItem.newBuilder().setKey("itemId").setValue(itemId).build();
            list.add(item6);


            // cTime
            ProtoEvent.MapItem item7 = ProtoEvent.MapItem.newBuilder().setKey("cTime").setValue(String.valueOf(System.currentTimeMillis())).build();
            list.add(item7);


            // fT
            ProtoEvent.MapItem item8 = ProtoEvent.MapItem.newBuilder().setKey("fT").setValue(fT).build();
            list.add(item8);


            // progress
            ProtoEvent.MapItem item9 = ProtoEvent.MapItem.newBuilder().setKey("progress").setValue(progress).build();
            list.add(item9);

            // readTime
            ProtoEvent.MapItem item10 = ProtoEvent.MapItem.newBuilder().setKey("readTime").setValue(readTime).build();
            list.add(item10);


            // follow
            ProtoEvent.MapItem item11 = ProtoEvent.MapItem.newBuilder().setKey("follow").setValue(follow).build();
            list.add(item11);

            // referrer
            if (!"".equals(referrer)) {
                // Only referrer is skipped when empty; every other top-level field is sent even
                // when its value is "".
                ProtoEvent.MapItem item12 = ProtoEvent.MapItem.newBuilder().setKey("referrer").setValue(referrer).build();
                list.add(item12);
            }

            // top
            ProtoEvent.MapItem item13 = ProtoEvent.MapItem.newBuilder().setKey("top").setValue(top).build();
            list.add(item13);

            // bottom
            ProtoEvent.MapItem item14 = ProtoEvent.MapItem.newBuilder().setKey("bottom").setValue(bottom).build();
            list.add(item14);

            // sid
            ProtoEvent.MapItem item15 = ProtoEvent.MapItem.newBuilder().setKey("sid").setValue(sid).build();
            list.add(item15);

            // systemVersion
            ProtoEvent.MapItem item16 = ProtoEvent.MapItem.newBuilder().setKey("systemVersion").setValue(systemVersion).build();
            list.add(item16);

            // hasNavigationBar
            ProtoEvent.MapItem item17 = ProtoEvent.MapItem.newBuilder().setKey("hasNavigationBar").setValue(hasNavigationBar).build();
            list.add(item17);

            // abtest
            ProtoEvent.MapItem item18 = ProtoEvent.MapItem.newBuilder().setKey("abtest").setValue(abtest).build();
            list.add(item18);

            // Items from EventHelper.getAdvParam are appended after the news fields, so their keys
            // follow abtest in the list.
            list.addAll(EventHelper.getAdvParam());

            // 网络数据相关参数
            if (netModel != null) {
                // Network keys are renamed on the way in, for example total_time becomes net_total
                // and dns_time becomes net_dns; a missing key gives an empty value.
                ProtoEvent.MapItem item19 = ProtoEvent.MapItem.newBuilder().setKey("net_total").setValue(netModel.getString("total_time", "")).build();
                list.add(item19);

                ProtoEvent.MapItem item20 = ProtoEvent.MapItem.newBuilder().setKey("net_dns").setValue(netModel.getString("dns_time", "")).build();
                list.add(item20);

                ProtoEvent.MapItem item21 = ProtoEvent.MapItem.newBuilder().setKey("net_sec").setValue(netModel.getString("secure_time", "")).build();
                list.add(item21);

                ProtoEvent.MapItem item22 = ProtoEvent.MapItem.newBuilder().setKey("net_con").setValue(netModel.getString("connect_time", "")).build();
                list.add(item22);

                ProtoEvent.MapItem item23 = ProtoEvent.MapItem.newBuilder().setKey("net_req").setValue(netModel.getString("request_time", "")).build();
                list.add(item23);

                ProtoEvent.MapItem item24 = ProtoEvent.MapItem.newBuilder().setKey("net_resp").setValue(netModel.getString("response_time", "")).build();
                list.add(item24);

                ProtoEvent.MapItem item25 = ProtoEvent.MapItem.newBuilder().setKey("net_ser").setValue(netModel.getString("serve_time", "")).build();
                list.add(item25);

                ProtoEvent.MapItem item26 = ProtoEvent.MapItem.newBuilder().setKey("net_resp_start").setValue(netModel.getString("response_start_time", "")).build();
                list.add(item26);

                ProtoEvent.MapItem item27 = ProtoEvent.MapItem.newBuilder().setKey("net_resp_size").setValue(netModel.getString("response_size", "")).build();
                list.add(item27);

                // http_code, extra_msg and bandwidth keep their own names from net_model.
                ProtoEvent.MapItem item28 = ProtoEvent.MapItem.newBuilder().setKey("http_code").setValue(netModel.getString("http_code", "")).build();
                list.add(item28);


                ProtoEvent.MapItem item29 = ProtoEvent.MapItem.newBuilder().setKey("extra_msg").setValue(netModel.getString("extra_msg", "")).build();
                list.add(item29);


                ProtoEvent.MapItem item30 = ProtoEvent.MapItem.newBuilder().setKey("bandwidth").setValue(netModel.getString("bandwidth", "")).build();
                list.add(item30);
            }

            // The list is attached only once it is complete, so if any builder call above throws,
            // the event is neither given info nor cached.
            event.setInfo(list);

            EventCache.getInstance().add(event);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
