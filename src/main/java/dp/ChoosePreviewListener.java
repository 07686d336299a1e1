/*
 * Makes a password field's view binding when it is first needed (the field's binding lazy).
 */
package dp;

import com.galviza.ui_component.databinding.PasswordEditTextBinding;
import com.galviza.ui_component.widget.PasswordEditText;

import kotlin.jvm.functions.Function0;

public final class ChoosePreviewListener implements Function0<PasswordEditTextBinding> {
    public final PasswordEditText view;

    public ChoosePreviewListener(PasswordEditText view) {
        this.view = view;
    }

    @Override
    public PasswordEditTextBinding invoke() {
        return PasswordEditTextBinding.bind(view);
    }
}
