/*
 * Handles clicks on a TaskPopDialogFragment, with kind choosing the action. Kind 0 passes a new
 * SignInCoroutine, bound to the dialog, and the dialog's lifecycle scope to it.g_2.f. Any other
 * kind dismisses the dialog even if state is already saved.
 */
package app.britenex.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.audiolive.fragment.TaskPopDialogFragment;

import app.util5.ClickUtils;

public final class TaskPopClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskPopDialogFragment fragment;

    public TaskPopClickListener(TaskPopDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TaskPopDialogFragment dialog = this.fragment;

                // Repeated taps inside the ClickUtils fast-click window return here, so a burst of
                // taps creates only one SignInCoroutine.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // The scope comes from the dialog itself, so work started with it is tied to that
                // fragment's lifecycle rather than the activity's.
                it.g_2.f(
                        LifecycleOwnerKt.getLifecycleScope(dialog),
                        null,
                        null,
                        new SignInCoroutine(dialog, null),
                        3,
                        null
                );

                break;
            }

            default: {
                this.fragment.dismissAllowingStateLoss();

                break;
            }
        }
    }
}
