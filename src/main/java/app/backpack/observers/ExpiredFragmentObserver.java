/*
 * Refreshes an expired-items backpack fragment whenever either of two observed values changes,
 * picked by the type code fixed at construction. Type 0 takes a List and any other type takes a
 * Boolean. Both call updateContent and make no use of the value itself.
 */
package app.backpack.observers;

import androidx.lifecycle.Observer;

import com.galviza.func.backpack.list.BackpackExpiredFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiredFragmentObserver implements Observer {
    // Selects which observed value this instance handles
    public final int type;
    public final BackpackExpiredFragment fragment;

    public ExpiredFragmentObserver(BackpackExpiredFragment backpackExpiredFragment, int i) {
        this.type = i;
        this.fragment = backpackExpiredFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                this.fragment.updateContent();
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "");
                this.fragment.updateContent();
                return;
        }
    }
}
