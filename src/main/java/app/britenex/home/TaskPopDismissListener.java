/*
 * Closes a TaskPopDialogFragment on click with dismissAllowingStateLoss, so the dialog still
 * closes after its host has saved state instead of throwing.
 */
package app.britenex.home;

import android.view.View;

import com.galviza.audiolive.fragment.TaskPopDialogFragment;

public final class TaskPopDismissListener implements View.OnClickListener {
    public final int kind;
    public final TaskPopDialogFragment fragment;

    public TaskPopDismissListener(TaskPopDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 and every other value run the same code, so the kind passed to the constructor
        // never changes what a click does.
        switch (kind) {
            case 0: {
                TaskPopDialogFragment dialog = this.fragment;
                dialog.dismissAllowingStateLoss();
                break;
            }

            default: {
                TaskPopDialogFragment dialog = this.fragment;
                dialog.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
