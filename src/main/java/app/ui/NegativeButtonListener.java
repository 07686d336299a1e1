/*
 * Forwards a click on the dialog's negative button to the fragment's negativeListener, passing the
 * fragment's Dialog. The listener is looked up on each click, so a null one simply ignores it.
 */
package app.ui;

import android.view.View;

import com.fentedex.common.widget.CommonDialogFragment;

public class NegativeButtonListener implements View.OnClickListener {
    public final CommonDialogFragment fragment;
    public NegativeButtonListener(CommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommonDialogFragment.Builder.OnClickListener listener = fragment.negativeListener;
        if (listener != null) {
            listener.onClick(fragment.getDialog());
        }
    }
}
