/*
 * Appends a finished MapItem to the list and returns a new builder preset with the next key.
 */
package analytics2;

import com.netease.caipiao.dcsdk.event.ProtoEvent;

import java.util.ArrayList;

public final class MapItemHelper {

    public static ProtoEvent.MapItem.Builder addMapItem(ArrayList<ProtoEvent.MapItem> mapItemList, ProtoEvent.MapItem mapItem, String key){
        mapItemList.add(mapItem);
        return ProtoEvent.MapItem.newBuilder().setKey(key);
    }
}
