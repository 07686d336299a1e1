/*
 * Creates the app's one UI bus: init returns the same UIBusServiceImpl on every call, made the
 * first time with the application context.
 */
package com.netease.tech.uibusimpl;

import android.content.Context;

import com.netease.tech.uibus.UIBusService;

public final class UIBus {
    private static UIBusServiceImpl instance;

    private UIBus() {
    }

    public static synchronized UIBusService init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UIBusServiceImpl(app != null ? app : context);
        }
        return instance;
    }
}
