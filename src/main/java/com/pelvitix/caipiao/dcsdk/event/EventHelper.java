/*
 * The advertising fields added to news events: the advertising id, when known.
 */
package com.pelvitix.caipiao.dcsdk.event;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventHelper {
    private EventHelper() {
    }

    public static List<ProtoEvent.MapItem> getAdvParam() {
        List<ProtoEvent.MapItem> items = new ArrayList<>();
        items.add(ProtoEvent.MapItem.newBuilder().setKey("gaid")
                .setValue(CommonMsgUtils.checkNull(Sprite.getInstance().getGaid())).build());
        return items;
    }
}
