/*
 * Application subclass that adds nothing beyond FwApp's own startup.
 */
package com.galviza.login;

import com.galviza.framework.base.FwApp;

public class ModuleApplication extends FwApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
