/*
 * The framework's root activity: the app's base activities (BaseActivity) extend it to get the
 * AppCompat activity, its fragment manager and its lifecycle.
 */
package com.galviza.framework.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class FwBaseActivity extends AppCompatActivity {
}
