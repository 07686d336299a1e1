/*
 * Runs a permission request flow as a finishing activity: the launching intent's permission list
 * is stored in onCreate, and both the settings round trip (request code 123) and onCreate end in
 * finish(). When a permission result arrives, the rationale state of every permission decides the
 * outcome. If all of them would still show a rationale, the activity simply closes. Otherwise a
 * non-cancelable dialog lists the permission names and offers a settings button or a cancel
 * button, and its listeners receive this activity.
 */
package com.fentedex.news.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fentedex.news.activity.AppUtils;
import com.galviza.britenex.R;

import app.permission.GoToSettingsListener;
import app.permission.PermissionDialogClickListener;

public final class PermissionActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Filled from the "KEY_INPUT_PERMISSIONS" extra in onCreate. It is null when the launching
     * intent lacks that extra.
     */
    public String[] inputPermissions;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && Build.VERSION.SDK_INT >= 23) {
            String[] permissions = this.inputPermissions;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.inputPermissions = getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Swallow the back key
        if (keyCode == 4) {
            // Returning true marks the event as consumed, so the back key never reaches the
            // default handler that would close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
        }
        // The scan stops at the first permission whose rationale check returns false. For example,
        // with [A, B] where A returns true and B returns false, the flag becomes false at index 1.
        // An empty array exits through the index check with the flag set to true.
        int length = permissions.length;
        boolean showRationaleForAll;
        int index = 0;
        while (true) {
            if (index >= length) {
                showRationaleForAll = true;
                break;
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                showRationaleForAll = false;
                break;
            } else {
                index++;
            }
        }
        // A permission without rationale leads to the dialog offering the settings
        if (!showRationaleForAll) {
            // Each permission is turned into a display name by AppUtils.getPermissionNames, and
            // the names are joined one per line into the message_permission_always_failed text.
            String string = getString(R.string.message_permission_always_failed, TextUtils.join("\n", AppUtils.getPermissionNames(this, permissions)));
            // setCancelable(false) means touching outside the dialog or pressing back cannot
            // dismiss it. The activity only leaves through one of the two buttons.
            new AlertDialog.Builder(this).setCancelable(false).setMessage(string).setPositiveButton(R.string.go_to_settings, new GoToSettingsListener(this)).setNegativeButton(R.string.cancel, new PermissionDialogClickListener(this)).show();
        } else {
            finish();
        }
    }
}
