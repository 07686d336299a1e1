/*
 * Supplies a new UserSettingsProvider on every invoke; as a lazy initializer it runs once for each
 * fragment that uses it.
 */
package com.galviza.audiolive.fragment;

import app.user2.UserSettingsProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ModelFactory extends Lambda<UserSettingsProvider> implements Function0<UserSettingsProvider> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public final UserSettingsProvider invoke() {
        return new UserSettingsProvider();
    }
}
