/*
 * Dismisses the gender popup on any touch of the attached view and returns false, so the view
 * still handles the touch normally.
 */
package app.avatar;

import android.view.MotionEvent;
import android.view.View;

import com.fentedex.news.user.UserInfoEditActivity;

public class EditActivityTouchListener implements View.OnTouchListener {

    private final UserInfoEditActivity activity;

    public EditActivityTouchListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissGenderPopup();
        return false;
    }
}
