/*
 * Asks for the address book (contacts) permission, which lets the app find friends among the
 * user's contacts. ContactsPromptPolicy decides when the prompt may show; this screen has no view
 * of its own and closes once the system dialog is answered.
 */
package com.fentedex.news.fcm;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;

import app.DispatchTask;
import app.util9.AppUtilHolder;

public class GetAddressActivity extends NewsBaseActivity {
    public static final int REQUEST_CODE = 101;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtilHolder.postMain(new DispatchTask(this));
    }

    public static void checkAddress(GetAddressActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            activity.finish();
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        AnalyticsReporter.report(new Report.Builder().action("contacts_permission").actionParam(granted ? "1" : "0").build());
        finish();
    }
}
