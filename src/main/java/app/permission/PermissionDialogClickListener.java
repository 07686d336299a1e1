/*
 * Dialog button listener that closes the given activity whichever button was pressed. The which
 * argument is ignored.
 */
package app.permission;

import android.content.DialogInterface;

import com.fentedex.news.permission.PermissionActivity;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public PermissionDialogClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Static field read; the value is not used.
        int initialValue = PermissionActivity.INITIAL_VALUE;
        // Finishing the activity is the only effect of a click.
        activity.finish();
    }
}
