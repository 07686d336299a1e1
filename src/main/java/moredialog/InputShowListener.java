/*
 * A dialog show listener shared by two targets, chosen by which constructor ran: kind 0 for an
 * OtherReportInputDialog and kind 1 for a WidgetInputAreaBinding. For the report input dialog it
 * focuses the edit field and then raises the soft keyboard a moment later; the binding is handed
 * on to the friend-request dialog's show step: 200 ms after the dialog shows, its announce field
 * takes the focus and the soft keyboard comes up.
 */
package moredialog;

import android.content.DialogInterface;

import com.fentedex.news.detailmore.OtherReportInputDialog;
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;

import app.support.SoftInputUtils;
import app.util9.AppUtilHolder;

public final class InputShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final Object target;

    public InputShowListener(OtherReportInputDialog otherReportInputDialog) {
        this.kind = 0;
        this.target = otherReportInputDialog;
    }

    public InputShowListener(WidgetInputAreaBinding widgetInputAreaBinding) {
        this.kind = 1;
        this.target = widgetInputAreaBinding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                OtherReportInputDialog otherReportInputDialog = (OtherReportInputDialog) this.target;
                // The field is made focusable in both modes before requestFocus, because
                // requestFocus does not give focus to a view that cannot take it.
                otherReportInputDialog.inputEdit.setFocusable(true);
                otherReportInputDialog.inputEdit.setFocusableInTouchMode(true);
                otherReportInputDialog.inputEdit.requestFocus();
                // FocusRunnable with kind 1 calls showSoftInput directly, and it is posted 10 ms
                // later so it runs after onShow has returned.
                AppUtilHolder.postMainDelayed(new FocusRunnable(otherReportInputDialog, 1), 10L);
                break;
            default:
                // Any kind other than 0 is the show step of TUIC2CChatViewModel's friend-request
                // dialog, which its Kotlin code writes inline.
                WidgetInputAreaBinding binding = (WidgetInputAreaBinding) this.target;
                binding.etAnnounce.postDelayed(() -> {
                    binding.etAnnounce.requestFocus();
                    SoftInputUtils.showSoftInput2(binding.etAnnounce);
                }, 200);
                break;
        }
    }
}
