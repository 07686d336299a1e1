/*
 * Converts a caller's BusinessEvent into a UserOptionalEvent by copying its name, page and time
 * and turning its string map into key/value items, then adds the result to the shared EventCache.
 * Any exception is printed and swallowed, so the caller never sees a failure and that event is not
 * cached.
 */
package com.pelvitix.plugin.datacollection.service.impl;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.business.UserOptionalEvent;
import com.pelvitix.plugin.datacollection.service.BusinessEvent;
import com.pelvitix.plugin.datacollection.service.EventRecordService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventRecordServiceImpl implements EventRecordService {

    @Override
    public void addEvent(BusinessEvent event) {

        if (event != null) {

            try {

                Event e = new UserOptionalEvent();
                e.setEventName(event.getEventName());
                e.setPageName(event.getPageName());
                e.setTime(event.getTime());

                // A null or empty info map leaves the event's info unset rather than setting an
                // empty list.
                if (event.getInfo() != null && event.getInfo().size() > 0) {

                    List<ProtoEvent.MapItem> infoList = new ArrayList<>();

                    Set<Map.Entry<String, String>> infoSet = event.getInfo().entrySet();
                    for (Map.Entry<String, String> entry : infoSet) {

                        // Entries with a null or empty key are dropped, and a null value becomes
                        // "", so {"a":null, "":"x"} yields the single item a="".
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            String value = entry.getValue() == null ? "" : entry.getValue();
                            ProtoEvent.MapItem item = ProtoEvent.MapItem.newBuilder().setKey(entry.getKey()).setValue(value).build();
                            infoList.add(item);
                        }


                    }

                    e.setInfo(infoList);
                }

                EventCache.getInstance().add(e);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }


}
