/*
 * Forwards edits from the SMS-style input view to PasswordCheckFragment.verifyPsw(), both when the
 * code changes and when the input is cleared; count-only updates are ignored.
 */
package roomsetting;

import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment;
import com.galviza.ui_component.widget.SmsInputView;

public final class PasswordCheckInputListener implements SmsInputView.InputListener {
    public final PasswordCheckFragment fragment;

    public PasswordCheckInputListener(PasswordCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputCleared() {
        this.fragment.verifyPsw();
    }

    @Override
    public void onCodeChanged(CharSequence code) {
        this.fragment.verifyPsw();
    }

    @Override
    public void onInputChanged(int curCount) {
    }
}
