/*
 * Sets the server's exception resolver by name, falling back to the "default"
 * DefaultExceptionResolver. The server's Register checks it for null and wraps it in
 * ExceptionResolver.ResolverWrapper. Each call replaces the previous resolver, so only the last
 * registration is kept.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import defaults.DefaultExceptionResolver;

import java.util.HashMap;
import java.util.Map;

public final class ResolverRegister implements OnRegister {
    private Map<String, ExceptionResolver> mMap = new HashMap<>();

    public ResolverRegister() {
        this.mMap.put("default", new DefaultExceptionResolver());
    }

    @Override
    public void onRegister(Context context, String str, Register register) {
        ExceptionResolver resolver = this.mMap.get(str);
        if (resolver == null) {
            resolver = this.mMap.get("default");
        }
        if (resolver != null) {
            // A new wrapper is made on every call, so a resolver registered earlier is dropped
            // rather than chained.
            register.setResolver(resolver);
        }
    }
}
