/*
 * Runs one of two click actions on a MentionInputDialog, chosen by kind. Kind 0 dismisses on a
 * click from any view except rl_inputdlg_view. Any other kind hides the keyboard for the input
 * field and then dismisses.
 */
package app.input.click;

import android.view.View;

import com.galviza.britenex.R;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MentionInputDialog owner;

    public InputDialogClickListener(MentionInputDialog mentionInputDialog, int i) {
        this.kind = i;
        this.owner = mentionInputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MentionInputDialog dialog = this.owner;
                // Only the clicked view's id is checked, so one listener can sit on several views
                // and spare just rl_inputdlg_view.
                if (view.getId() != R.id.rl_inputdlg_view) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                MentionInputDialog dialog = this.owner;
                // The keyboard is hidden before dismissing, while the input field's window token
                // is still attached.
                dialog.inputMethodManager.hideSoftInputFromWindow(dialog.mInputEt.getWindowToken(), 0);
                dialog.dismiss();
                return;
            }
        }
    }
}
