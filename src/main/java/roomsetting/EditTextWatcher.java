/*
 * Text watcher of the room name/topic/announcement editor: each change refreshes the length
 * counter and the next button.
 */
package roomsetting;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment;

public final class EditTextWatcher implements TextWatcher {
    public final EditRoomInfoFragment fragment;

    public EditTextWatcher(EditRoomInfoFragment fragment) {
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
        fragment.updateCountText();
    }
}
