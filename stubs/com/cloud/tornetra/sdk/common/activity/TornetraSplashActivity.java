/*
 * Stand-in for the Tornetra ad SDK's splash ad screen, which no registry serves. No ads are
 * served in this build: the screen closes at once, so the app's start goes on.
 */
package com.cloud.tornetra.sdk.common.activity;

import android.app.Activity;
import android.os.Bundle;

public class TornetraSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
