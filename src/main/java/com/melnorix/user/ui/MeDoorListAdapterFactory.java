/*
 * Singleton Function0 that returns a new UserSettingsProvider each time it is invoked, so each
 * lazy holder using it gets its own provider.
 */
package com.melnorix.user.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.user2.UserSettingsProvider;

public final class MeDoorListAdapterFactory extends Lambda implements Function0 {

    public static final MeDoorListAdapterFactory INSTANCE = new MeDoorListAdapterFactory();

    @Override
    public Object invoke() {
        return new UserSettingsProvider();
    }

    public MeDoorListAdapterFactory() {
        super(0);
    }
}
