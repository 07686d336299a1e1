/*
 * Applies a WebConfig to the server. The config is chosen by name, and the "default"
 * DefaultConfigProvider is used when the name is not mapped. The config fills a fresh
 * WebConfig.Delegate. Each website it adds is then handed to the server's Register as an adapter,
 * beside the route registries that AdapterRegister adds, and the delegate's multipart settings are
 * set on the server.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import defaults.DefaultConfigProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRegister implements OnRegister {
    private Map<String, WebConfig> mMap = new HashMap<>();

    public ConfigRegister() {
        this.mMap.put("default", new DefaultConfigProvider());
    }

    @Override
    public void onRegister(Context context, String str, Register register) {
        WebConfig config = this.mMap.get(str);
        // Only one config is used per call. An unmapped name falls back to the default instead
        // of being combined with it.
        if (config == null) {
            config = this.mMap.get("default");
        }
        if (config != null) {
            // The config only fills the delegate. Nothing reaches the server until the loop and
            // the multipart call below copy it over.
            Delegate delegate = Delegate.newInstance();
            config.onConfig(context, delegate);
            List<Website> list = delegate.getWebsites();
            if (list != null && !list.isEmpty()) {
                for (Website website : list) {
                    register.addAdapter(website);
                }
            }
            // The multipart settings are set to whatever the delegate holds, replacing any value
            // set earlier.
            Multipart multipart = delegate.getMultipart();
            register.setMultipart(multipart);
        }
    }
}
