/*
 * Sets the server's exception resolver by name, falling back to the "default"
 * DefaultExceptionResolver. The chosen resolver is checked for null and wrapped in
 * ExceptionResolver.ResolverWrapper before it is stored on the ServerConfig. Each call replaces
 * the previous resolver, so only the last registration is kept.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import defaults.DefaultExceptionResolver;

import framework.ExceptionResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import register.Config;
import register.Register;

import server.ServerConfig;

import app.util7.Preconditions2;

public final class ResolverRegister implements Register {
    private Map<String, ExceptionResolver> mMap = new HashMap();

    public ResolverRegister() {
        this.mMap.put("default", new DefaultExceptionResolver());
    }

    @Override // register.Register
    public void onRegister(Context context, String str, Config config) {
        ExceptionResolver resolvr = this.mMap.get(str);
        if (resolvr == null) {
            resolvr = this.mMap.get("default");
        }
        if (resolvr != null) {
            ServerConfig serverConfig = (ServerConfig) config;
            Objects.requireNonNull(serverConfig);
            Preconditions2.checkNotNull(resolvr, "The exceptionResolver cannot be null.");
            // A new wrapper is made on every call, so a resolver registered earlier is dropped
            // rather than chained.
            serverConfig.exceptionResolver = new ExceptionResolver.ResolverWrapper(resolvr);
        }
    }
}
