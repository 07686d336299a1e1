/*
 * Forwards LiveData updates to a backpack list fragment, with one class serving three observed
 * values chosen by the type code given at construction. Types 0 and 1 ignore the delivered value
 * and ask the fragment to rebuild its equipment list with a null argument. Any other type passes
 * the delivered Boolean into the loading state of the fragment's action button.
 */
package app.backpack.observers;

import androidx.lifecycle.Observer;

import com.galviza.func.backpack.data.UserEquipmentActionVO;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.internal.Intrinsics;

public final class BackpackListObserver implements Observer {
    // Selects which observed value this instance handles
    public final int type;
    public final BackpackListFragment fragment;

    public BackpackListObserver(BackpackListFragment backpackListFragment, int i) {
        this.type = i;
        this.fragment = backpackListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                UserEquipmentActionVO userEquipmentActionVO = (UserEquipmentActionVO) obj;
                int i = BackpackListFragment.defaultTagType;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                this.fragment.updateEquipmentList(null);
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                this.fragment.updateEquipmentList(null);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                ProgressButton progressButton = this.fragment.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(bool2, "");
                // The not-null check just above makes a null value fail there, before this
                // unboxing is reached.
                progressButton.setLoading(bool2.booleanValue());
                return;
        }
    }
}
