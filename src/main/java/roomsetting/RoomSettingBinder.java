/*
 * Attaches a RoomSettingItemClickListener to a setting item; itemType picks which item branch the
 * click runs.
 */
package roomsetting;

import android.content.Context;

import com.galviza.func.lantaren.data.RoomSettingModel;

public final class RoomSettingBinder {
    public static void bindClickListener(RoomSettingItemBinder host, Context context, RoomSettingModel item, int itemType) {
        item.setClickListener(new RoomSettingItemClickListener(host, context, item, itemType));
    }
}
