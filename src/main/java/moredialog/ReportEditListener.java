/*
 * Confirm handler for a ReportDialogFragment: on confirm it passes the fragment's hideUserView and
 * that view's current text to reportContent with the flag true. Cancel does nothing.
 */
package moredialog;

import android.widget.TextView;

import com.fentedex.news.detailmore.ReportDialogFragment;
import com.fentedex.news.widget.ConfirmDialog;

public class ReportEditListener implements ConfirmDialog.ConfirmDialogListener {

    public final ReportDialogFragment fragment;

    public ReportEditListener(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ReportDialogFragment fragment = this.fragment;
        TextView textView = fragment.hideUserView;
        fragment.reportContent(textView, textView.getText().toString(), true);
    }

    @Override
    public void onCancel() {

    }
}
