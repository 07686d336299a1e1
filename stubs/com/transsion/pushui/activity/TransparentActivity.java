/*
 * Stand-in for the Transsion push SDK's UI (com.transsion.pushui), which no registry serves: the
 * invisible screen that a push message click opens; it opens the app's launch screen and closes.
 */
package com.transsion.pushui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.putExtras(getIntent());
            startActivity(launch);
        }
        finish();
    }
}
