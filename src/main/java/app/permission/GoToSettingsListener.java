/*
 * The "go to settings" button of the dialog shown when a permission was denied for good: it opens
 * this app's details page in the system settings, where the permission can be granted, and closes
 * the activity.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fentedex.news.permission.PermissionActivity;

public class GoToSettingsListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public GoToSettingsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // Skipped when nothing installed handles the intent, so no ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
