/*
 * Watches the bio text in the edit screen and keeps its controls in step after every change. The
 * confirm button is enabled only when the text is non-empty and differs from the text the screen
 * opened with. A counter below the field shows the length out of 60.
 */
package app.usercenter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.melnorix.user.ui.EditTextFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BioLimitWatcher implements TextWatcher {
    public final EditTextFragment fragment;

    public BioLimitWatcher(EditTextFragment fragment) {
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
        // Only a zero length counts as blank, so a bio made only of spaces still counts as input.
        boolean isBlank = (s != null && s.length() == 0);
        // If the old text was "hi" and the user types "hi" again, isEqual is true and confirm
        // stays disabled.
        boolean isEqual = Intrinsics.areEqual(String.valueOf(s), this.fragment.getOldText());
        fragment.getBinding().confirmButton.setEnabled(!isBlank && !isEqual);
        fragment.getBinding().countText.setText(new StringBuilder().append(s == null ? null : Integer.valueOf(s.length())).append("/60").toString());
        // The highlight colour is used only at exactly 60 characters; any other length uses the
        // muted colour.
        if (s != null && s.length() == 60) {
            fragment.getBinding().countText.setTextColor(Color.parseColor("#FF0000"));
        } else {
            fragment.getBinding().countText.setTextColor(Color.parseColor("#4D333333"));
        }
    }
}
