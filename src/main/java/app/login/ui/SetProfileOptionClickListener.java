/*
 * Handles two profile-screen controls, chosen by type. 0 opens a birthday date picker limited to
 * dates at least twenty years back. Any other value opens a dialog to choose the avatar source,
 * whose choice AvatarSourceDialogListener handles.
 */
package app.login.ui;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galviza.login.act.SetProfileActivity;
import com.galviza.britenex.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileOptionClickListener implements View.OnClickListener {

    public final SetProfileActivity activity;

    public final int type;

    public SetProfileOptionClickListener(SetProfileActivity setProfileActivity, int i) {
        this.type = i;
        this.activity = setProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SetProfileActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Calendar calendar = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the calendar now holds today's date moved twenty
                // years back.
                calendar.add(1, -20);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
                // date twenty years ago. Picks go to SetProfileDateListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this$0, 3, new SetProfileDateListener(this$0), calendar.get(1), calendar.get(2), calendar.get(5));
                // The max date equals the opening date, so nothing later than twenty years ago can
                // be chosen.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, relabelled
                // with app strings. The dialog remains their listener, so its default handling is
                // kept.
                datePickerDialog.setButton(-1, this$0.getString(R.string.confirm), datePickerDialog);
                datePickerDialog.setButton(-2, this$0.getString(R.string.cancel), datePickerDialog);
                datePickerDialog.show();
                return;
            default:
                SetProfileActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Item order matters: AvatarSourceDialogListener acts on index 0 versus any other
                // index, so the take-photo entry must stay first.
                String[] items = {this$02.getString(R.string.take_photo), this$02.getString(R.string.choose_from_album)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this$02);
                builder.setItems(items, new AvatarSourceDialogListener(this$02));
                builder.show();
                return;
        }
    }
}
