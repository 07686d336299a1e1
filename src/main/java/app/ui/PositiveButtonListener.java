/*
 * Forwards a click on the dialog's positive button to the fragment's positiveListener, passing the
 * fragment's Dialog. The listener is read at click time, and a null one makes the click do
 * nothing.
 */
package app.ui;

import android.view.View;

import com.fentedex.common.widget.CommonDialogFragment;

public class PositiveButtonListener implements View.OnClickListener {
    public final CommonDialogFragment fragment;
    public PositiveButtonListener(CommonDialogFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        CommonDialogFragment.Builder.OnClickListener listener = fragment.positiveListener;
        if (listener != null) {
            listener.onClick(fragment.getDialog());
        }
    }
}
