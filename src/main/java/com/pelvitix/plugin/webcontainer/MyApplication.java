/*
 * Application subclass that, after the normal startup, registers test services through
 * TestUtils.regTestService.
 */
package com.pelvitix.plugin.webcontainer;

import android.app.Application;

import com.pelvitix.plugin.webcontainer.utils.TestUtils;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TestUtils.regTestService(this);
    }
}
