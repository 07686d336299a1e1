/*
 * Supplies the layout resource that LoadSir inflates when this empty-equipment state is shown.
 */
package app.backpack.observers;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

public class EquipmentEmptyCallback extends Callback {
    @Override // com.kingja.loadsir.callback.Callback
    public int onCreateView() {
        return R.layout.loadsir_equipment_empty;
    }
}
