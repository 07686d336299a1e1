/*
 * Marks the profile edit form as changed when the nickname text differs from the loaded user's
 * nickname. It posts only TRUE and never resets the flag, so typing the old nickname back does not
 * undo an earlier change.
 */
package app.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnorix.user.ui.UserInfoEditFragment;
import com.galviza.audiolive.common.data.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NicknameTextWatcher implements TextWatcher {
    public final UserInfoEditFragment fragment;

    public NicknameTextWatcher(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        String value = String.valueOf(s);
        // The current value is read on every change, so the comparison always uses the latest
        // loaded UserInfo.
        UserInfo it = (UserInfo) this.fragment.userInfo$delegate.getValue();
        // String.valueOf never returns null. So when no UserInfo is loaded, the comparison is
        // against null and every edit counts as a change.
        if (!Intrinsics.areEqual(value, it == null ? null : it.getNickName())) {
            this.fragment.getViewModel().infoChanged.postValue(Boolean.TRUE);
        }
    }
}
