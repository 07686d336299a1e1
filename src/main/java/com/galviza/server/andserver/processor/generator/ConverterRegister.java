/*
 * Chooses the message converter for the server by name, falling back to the "default"
 * DefaultConverter. The chosen converter is stored on the ServerConfig, and a new ConverterAdapter
 * wrapping it is stored alongside. Each call replaces both fields together, so the adapter always
 * wraps the converter that is currently set.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import convert.ConverterAdapter;

import defaults.DefaultConverter;

import framework.Converter;

import java.util.HashMap;
import java.util.Map;

import register.Config;
import register.Register;

import server.ServerConfig;

public final class ConverterRegister implements Register {
    private Map<String, Converter> mMap = new HashMap();

    public ConverterRegister() {
        this.mMap.put("default", new DefaultConverter());
    }

    @Override // register.Register
    public void onRegister(Context context, String str, Config config) {
        Converter convertr = this.mMap.get(str);
        if (convertr == null) {
            convertr = this.mMap.get("default");
        }
        if (convertr != null) {
            ServerConfig serverConfig = (ServerConfig) config;
            serverConfig.converter = convertr;
            // A new adapter is built on every call rather than reused, so it never wraps a
            // converter from an earlier registration.
            serverConfig.converterAdapter = new ConverterAdapter(convertr);
        }
    }
}
