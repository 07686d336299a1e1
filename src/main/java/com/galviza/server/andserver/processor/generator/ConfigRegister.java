/*
 * Applies a ConfigProvider to the server configuration. The provider is chosen by name, and the
 * "default" DefaultConfigProvider is used when the name is not mapped. The provider fills a fresh
 * ConfigBuilder. Each cache source it adds is then appended to the ServerConfig's adapter list
 * unless already present, and the builder's resource handler is copied onto the config. Cache
 * sources therefore share the adapter list that AdapterRegister fills with route registries.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import cache.AbstractCacheSource;

import configuration.ConfigBuilder;
import configuration.ConfigProvider;
import configuration.ResourceHandler;

import defaults.DefaultConfigProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import register.Config;
import register.Register;

import server.ServerConfig;

import app.util7.Preconditions2;

public final class ConfigRegister implements Register {
    private Map<String, ConfigProvider> mMap = new HashMap();

    public ConfigRegister() {
        this.mMap.put("default", new DefaultConfigProvider());
    }

    @Override // register.Register
    public void onRegister(Context context, String str, Config config) {
        ConfigProvider convertr = this.mMap.get(str);
        // Only one provider is used per call. An unmapped name falls back to the default instead
        // of being combined with it.
        if (convertr == null) {
            convertr = this.mMap.get("default");
        }
        if (convertr != null) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            // The provider only fills the builder. Nothing reaches the config until the loop and
            // assignment below copy it over.
            convertr.configure(context, configBuilder);
            List<AbstractCacheSource> list = configBuilder.sources;
            if (list != null && !list.isEmpty()) {
                for (AbstractCacheSource source : list) {
                    ServerConfig serverConfig = (ServerConfig) config;
                    Objects.requireNonNull(serverConfig);
                    Preconditions2.checkNotNull(source, "The adapter cannot be null.");
                    if (!serverConfig.adapters.contains(source)) {
                        // Each source is added only if it is not already present, so calling
                        // onRegister twice does not add duplicates.
                        serverConfig.adapters.add(source);
                    }
                }
            }
            // The handler is assigned whatever the builder holds, replacing any value set earlier
            // on the config.
            ResourceHandler resourceHandler = configBuilder.handler;
            ((ServerConfig) config).resourceHandler = resourceHandler;
        }
    }
}
