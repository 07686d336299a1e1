/*
 * Keeps the announcement editor's "count/max" tip and save button in step with the text: every
 * change runs the dialog's updateCounter.
 */
package app.observer;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog;

public final class CounterTextWatcher implements TextWatcher {
    public final EditAnnouncementDialog dialog;

    public CounterTextWatcher(EditAnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.updateCounter();
    }
}
