/*
 * Runnable that raises the soft keyboard for an OtherReportInputDialog's inputEdit: kind 0 goes
 * through KeyboardUtils.showKeyboard, and any other kind asks the InputMethodManager directly.
 */
package moredialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentedex.news.detailmore.OtherReportInputDialog;

import app.util4.KeyboardUtils;

public final class FocusRunnable implements Runnable {

    public final OtherReportInputDialog target;
    public final int kind;

    public FocusRunnable(OtherReportInputDialog otherReportInputDialog, int kind) {
        this.kind = kind;
        this.target = otherReportInputDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KeyboardUtils.showKeyboard(this.target.inputEdit);
                break;
            default:
                // "input_method" is the InputMethodManager system service name, and flag 0
                // requests the keyboard with neither the implicit nor the forced flag.
                View view = this.target.inputEdit;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
        }
    }
}
