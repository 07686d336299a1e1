/*
 * Asks for the location permission, which lets the app show local news. LocationDialogPolicy
 * decides when the prompt may show and stops asking once the permission was given; this screen
 * has no view of its own and closes once the system dialog is answered.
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

import app.util9.PrefsCache;

public class GetLocationActivity extends NewsBaseActivity {
    public static final int REQUEST_CODE = 102;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onAnswered(true);
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        AnalyticsReporter.report(new Report.Builder().action("location_permission").actionParam(granted ? "1" : "0").build());
        onAnswered(granted);
    }

    public void onAnswered(boolean granted) {
        if (granted) {
            PrefsCache.getKeyValuePrefs().edit().putBoolean("is_show_location", true).apply();
        }
        finish();
    }
}
