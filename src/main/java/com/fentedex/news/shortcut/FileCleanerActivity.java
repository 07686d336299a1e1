/*
 * Shows no layout; all of its work runs in onCreate, which closes the activity whether or not the
 * settings screen could be started.
 */
package com.fentedex.news.shortcut;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.StringBuilders;

/**
 * Opens this app's details page in the system settings and closes itself.
 */
public class FileCleanerActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is built as "package:" plus the package name, for example
        // package:com.example.app for a package named com.example.app.
        intent.setData(Uri.parse(StringBuilders.create("package:")
                .append(getPackageName())
                .toString()));
        // resolveActivity returns null when nothing installed handles this intent, and
        // startActivity is then skipped, so no ActivityNotFoundException is thrown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        finish();
    }
}
