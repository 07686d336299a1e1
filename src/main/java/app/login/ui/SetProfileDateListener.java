/*
 * Receives the date picked in the profile birthday dialog and turns it into a Date at local
 * midnight. It stores that Date in the view model's birthday value, then asks the view model to
 * recompute its input state so that observers refresh.
 */
package app.login.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galviza.login.act.SetProfileActivity;
import com.galviza.login.viewModel.SetProfileViewModel;

import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileDateListener implements DatePickerDialog.OnDateSetListener {

    public final SetProfileActivity activity;

    public SetProfileDateListener(SetProfileActivity setProfileActivity) {
        this.activity = setProfileActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        SetProfileActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // month is zero-based in both DatePicker and GregorianCalendar, so it passes through
        // unchanged. For example, 2000, 0, 15 means 15 January 2000.
        Date time = new GregorianCalendar(year, month, dayOfMonth).getTime();
        SetProfileViewModel viewModel = this$0.getViewModel();
        Intrinsics.checkNotNullExpressionValue(time, "date");
        Intrinsics.checkNotNullParameter(time, "date");
        viewModel.birthday.setValue(time);
        // Runs after the birthday is set, so the recomputed state already includes the new date.
        viewModel.updateState();
    }
}
