/*
 * Callback that receives the Equipment a user has just selected.
 */
package app.backpack;

import com.galviza.func.backpack.data.Equipment;

public interface EquipmentSelectListener {
    void onEquipmentSelected(Equipment mountInfo);
}
