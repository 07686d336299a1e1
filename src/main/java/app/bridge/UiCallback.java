/*
 * Callbacks a screen implements to update a badge, toggle views, show an equipment dialog and
 * handle taps on gifts.
 */
package app.bridge;

import equipment.SendEquipmentMsg;

public interface UiCallback {
    void updateBadge(Integer nums);

    void setVisibility(int res, boolean visible);

    void showDialog(SendEquipmentMsg sendEquipment);

    void onUserTap(GiftEvent event);

    void onUserLongTap(GiftEvent event);


}
