/*
 * Turns a Bundle of string fields, set through setBundle, into a TalkUserOptionalMsg protobuf with
 * type code 1004. Each of eight known keys is read with an empty-string default and copied onto
 * the builder. The shared items from CommonMsgUtils.getCommonMsg are appended next, then any items
 * from getInfo().
 */
package com.netease.caipiao.dcsdk.event.business;

import android.os.Bundle;

import com.google.protobuf.MessageLite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils;

import java.util.List;

public class UserOptionalEvent extends Event {

    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public MessageLite toMessage() {
        Bundle bundle = this.bundle;
        // With no bundle set, toMessage returns null rather than an empty message, so setBundle
        // must be called before conversion.
        if (bundle == null) {
            return null;
        }

        // A missing key becomes "" rather than null, so every setter below receives a non-null
        // string.
        String itemId = bundle.getString("itemId", "");
        String actionParam = bundle.getString("actionParam", "");
        String extra = bundle.getString("extra", "");
        String extra1 = bundle.getString("extra1", "");
        String extra2 = bundle.getString("extra2", "");
        String extra3 = bundle.getString("extra3", "");
        String label = bundle.getString("label", "");
        String refer = bundle.getString("refer", "");

        List<ProtoEvent.MapItem> commonList = CommonMsgUtils.getCommonMsg();
        ProtoEvent.TalkUserOptionalMsg.Builder builder = ProtoEvent.TalkUserOptionalMsg.newBuilder();
        builder.setItemId(itemId);
        builder.setActionParam(actionParam);
        builder.setExtra(extra);
        builder.setExtra1(extra1);
        builder.setExtra2(extra2);
        builder.setExtra3(extra3);
        builder.setLabel(label);
        builder.setRefer(refer);
        // The common items are added before the event's own info items, so the item list always
        // begins with the fixed set from getCommonMsg.
        builder.setEventName(getEventName()).addAllItem(commonList);

        if (getInfo() != null && getInfo().size() > 0) {
            builder.addAllItem(getInfo());
        }
        return builder.build();
    }

    @Override
    public short getType() {
        return 1004;
    }

    @Override
    public String toString() {
        String result = "";
        result += super.toString();
        return result;
    }

}
