/*
 * Sets the visibility of the room effect fragment's PK button, multi-PK layout and turntable
 * switch from observed values. observerKind, fixed at construction, picks which control a change
 * applies to.
 */
package app.observer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;

public final class RoomEffectVisibilityObserver implements Observer {

    public final int observerKind;
    public final RoomEffectFragment roomEffectFragment;

    public RoomEffectVisibilityObserver(RoomEffectFragment fragment, int observerKind) {
        this.observerKind = observerKind;
        roomEffectFragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (observerKind) {
            case 0: {
                PkInfo pkInfo = (PkInfo) value;
                boolean isPkRoom = pkInfo != null && pkInfo.isPkRoom();
                // A null PkInfo or a non-PK room makes the button INVISIBLE (4), which keeps its
                // layout space; a PK room shows it.
                roomEffectFragment.getBinding().ivPkSwitch.setVisibility(isPkRoom ? 0 : 4);
                return;
            }
            case 1: {
                LinearLayout multiPkLayout = roomEffectFragment.getBinding().llPk;
                // The observed value is unused; the state is read straight from the voice room
                // view model, and -1 removes the layout with GONE (8), while anything else, null
                // included, shows it.
                Integer state = roomEffectFragment.getLantaRenViewModel().multiPkState.getValue();
                multiPkLayout.setVisibility(state != null && state.intValue() == -1 ? 8 : 0);
                return;
            }
            default: {
                Boolean enabled = (Boolean) value;
                View turntableSwitch = roomEffectFragment.getBinding().ivTurntableSwitch;
                // false removes the turntable switch with GONE and true shows it.
                turntableSwitch.setVisibility(!enabled.booleanValue() ? 8 : 0);
                return;
            }
        }
    }
}
