/*
 * A single shared, stateless initializer. Each invoke builds a new FollowInfoBinder, and a Lazy
 * that wraps it keeps only the first one.
 */
package com.melnorix.user.ui;

import app.user2.FollowInfoBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory extends Lambda<FollowInfoBinder> implements Function0<FollowInfoBinder> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public FollowInfoBinder invoke() {
        return new FollowInfoBinder();
    }

    public ApiServiceFactory() {
        super(0);
    }
}
