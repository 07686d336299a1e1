/*
 * Drives the equipment list and the action bar of a backpack list fragment from three observed
 * values, picked by the type code fixed at construction. Type 0 refreshes the list with no time
 * value. Type 1 refreshes it with the distance of a timestamp from the view model's baseTime. Any
 * other type treats the value as the selected equipment and shows, labels and wires the action
 * button for it.
 */
package app.backpack.observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.click2.ClickHandler;
import app.search.click.DispatchingClickListener;

import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.data.UserEquipmentActionVO;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentObserver implements Observer {
    // Selects which observed value this instance handles
    public final int type;
    public final BackpackListFragment fragment;

    public EquipmentObserver(BackpackListFragment backpackListFragment, int i) {
        this.type = i;
        this.fragment = backpackListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        String str = null;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                this.fragment.updateEquipmentList(null);
                return;
            case 1:
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                // Math.abs keeps the value non-negative whichever side of baseTime the timestamp
                // falls; for example, 1500 against a base of 2000 gives 500.
                this.fragment.updateEquipmentList(Long.valueOf(Math.abs(l.longValue() - this.fragment.getViewModel().baseTime)));
                return;
            default:
                Equipment equipment = (Equipment) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                // With no selection the action layout is hidden (8 is View.GONE); a selection
                // shows it (0 is View.VISIBLE).
                if (equipment == null) {
                    this.fragment.getBinding().actionLayout.setVisibility(8);
                    return;
                }
                this.fragment.getBinding().actionLayout.setVisibility(0);
                if (equipment.isEquipped) {
                    this.fragment.getBinding().actionButton.setText(R.string.take_off);
                    this.fragment.getBinding().actionButton.setOnClickListener(new DispatchingClickListener(this.fragment, equipment));
                    return;
                }
                // For an unequipped item, the label depends on whether the view model's current
                // user equipment action holds a non-empty equipment id. If it does, the label is
                // change; otherwise it is wear.
                UserEquipmentActionVO value = this.fragment.getViewModel().userEquipmentAction.getValue();
                if (value != null) {
                    Equipment equipment2 = value.userEquipmentActionVo;
                    if (equipment2 != null) {
                        str = equipment2.equipmentId;
                    }
                }
                boolean z = !TextUtils.isEmpty(str);
                this.fragment.getBinding().actionButton.setText(z ? R.string.change : R.string.wear);
                this.fragment.getBinding().actionButton.setOnClickListener(new ClickHandler(this.fragment, equipment));
                return;
        }
    }
}
