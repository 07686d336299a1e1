/*
 * Receives the date picked in the birthday dialog. It keeps a display-formatted copy on the
 * activity as the pending birthday and sends a second, differently formatted copy through
 * updateUserInfo.
 */
package app.avatar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fentedex.news.user.UserInfoEditActivity;

import java.util.Date;
import java.util.GregorianCalendar;

public final class BirthdaySetListener implements DatePickerDialog.OnDateSetListener {

    public final UserInfoEditActivity activity;

    public BirthdaySetListener(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like GregorianCalendar's, so month passes through
        // unchanged; for example 2000, 0, 15 is 15 January 2000.
        Date time = new GregorianCalendar(year, month, dayOfMonth).getTime();
        UserInfoEditActivity userInfoEditActivity = this.activity;
        userInfoEditActivity.pendingBirthday = userInfoEditActivity.birthdayDisplayFormat.format(time);
        this.activity.updateUserInfo(true, this.activity.birthdayParser.format(time));
    }
}
