/*
 * Adds route registries to a server configuration as event adapters when the server is set up.
 * Each group of adapters is stored under a name, and only a "default" group holding the root and
 * user route registries is filled here. onRegister takes the group for the requested name, or an
 * empty list if there is none, and appends the default group. Each adapter is then added to the
 * ServerConfig's adapter list unless it is already there. Repeated registration therefore adds no
 * duplicates, and the default registries are always included.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import callbacks.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import register.Config;
import register.Register;

import app.route.RootRouteRegistry;
import app.route.UserRouteRegistry;

import server.ServerConfig;

import app.util7.Preconditions2;

public final class AdapterRegister implements Register {
    private Map<String, List<EventCallback>> mMap = new HashMap();

    public AdapterRegister() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new RootRouteRegistry());
        arrayList.add(new UserRouteRegistry());
        this.mMap.put("default", arrayList);
    }

    @Override // register.Register
    public void onRegister(Context context, String str, Config config) {
        List arrayList;
        // An unknown name, such as "admin", gets a new empty list. After the next step it holds
        // just the root and user registries.
        List<EventCallback> list = this.mMap.get(str);
        if (list != null) {
            arrayList = list;
        } else {
            arrayList = new ArrayList();
        }
        List<EventCallback> list2 = this.mMap.get("default");
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                EventCallback eventCallback = (EventCallback) it.next();
                // The Config must be a ServerConfig, or this cast throws ClassCastException. The
                // cast happens inside the loop, so it is reached only when there is at least one
                // adapter.
                ServerConfig serverConfig = (ServerConfig) config;
                Objects.requireNonNull(serverConfig);
                Preconditions2.checkNotNull(eventCallback, "The adapter cannot be null.");
                // contains uses equals, so an adapter already registered by an earlier call is
                // skipped and the original order is kept.
                if (!serverConfig.adapters.contains(eventCallback)) {
                    serverConfig.adapters.add(eventCallback);
                }
            }
        }
    }
}
