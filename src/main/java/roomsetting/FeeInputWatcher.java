/*
 * Text watcher of the member-fee editor: each change re-checks the fee (a whole number from 0 to
 * 2000) and enables the save button only then.
 */
package roomsetting;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment;

public final class FeeInputWatcher implements TextWatcher {
    public final EditRoomMemberFeeFragment fragment;

    public FeeInputWatcher(EditRoomMemberFeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.refreshButtonState();
    }
}
