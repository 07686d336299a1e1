/*
 * Runs one of two click actions on an input dialog (MentionInputDialog or the gift count
 * InputNumDialog), chosen by kind. Kind 0 dismisses on a
 * click from any view except rl_inputdlg_view. Any other kind hides the keyboard for the input
 * field and then dismisses.
 */
package app.input.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galviza.britenex.R;

import app.gift.InputNumDialog;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog owner;

    public InputDialogClickListener(MentionInputDialog mentionInputDialog, int i) {
        this.kind = i;
        this.owner = mentionInputDialog;
    }

    public InputDialogClickListener(InputNumDialog inputNumDialog, int i) {
        this.kind = i;
        this.owner = inputNumDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = this.owner;
                // Only the clicked view's id is checked, so one listener can sit on several views
                // and spare just rl_inputdlg_view.
                if (view.getId() != R.id.rl_inputdlg_view) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Dialog dialog = this.owner;
                // The keyboard is hidden before dismissing, while the input field's window token
                // (the dialog window's) is still attached.
                InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                dialog.dismiss();
                return;
            }
        }
    }
}
