/*
 * Keeps the nickname length counter up to date while the user types on the profile edit screen.
 * After each change it shows the length out of 20, and it switches to the highlight colour when
 * the length is exactly 20.
 */
package app.usercenter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.melnorix.user.ui.UserInfoEditFragment;

public final class UserInfoEditNicknameWatcher implements TextWatcher {
    public final UserInfoEditFragment fragment;

    public UserInfoEditNicknameWatcher(UserInfoEditFragment fragment) {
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
        UserInfoEditFragment fragment = this.fragment;
        int i = UserInfoEditFragment.defaultGender;
        // For example, typing "abc" sets the counter to "3/20".
        fragment.getBinding().nicknameCount.setText(new StringBuilder().append(s == null ? null : Integer.valueOf(s.length())).append("/20").toString());
        // The highlight colour is used only at exactly 20 characters; every other length gets the
        // muted colour.
        if (s != null && s.length() == 20) {
            this.fragment.getBinding().nicknameCount.setTextColor(Color.parseColor("#FF0000"));
        } else {
            this.fragment.getBinding().nicknameCount.setTextColor(Color.parseColor("#4D333333"));
        }
    }
}
