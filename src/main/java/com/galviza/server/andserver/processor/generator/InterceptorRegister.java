/*
 * Adds request interceptors to the server configuration. Interceptor lists are stored by name, and
 * only a "default" list is filled here, with ParamInterceptor followed by DefaultInterceptor.
 * onRegister takes the list for the given name, or a new empty one, and appends the default list.
 * Each interceptor is then appended to the ServerConfig's interceptor list unless already present.
 * List order is kept, so ParamInterceptor is added before DefaultInterceptor, and repeated calls
 * add no duplicates.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import defaults.DefaultInterceptor;
import defaults.ParamInterceptor;

import framework.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import register.Config;
import register.Register;

import server.ServerConfig;

import app.util7.Preconditions2;

public final class InterceptorRegister implements Register {
    private Map<String, List<Interceptor>> mMap = new HashMap();

    public InterceptorRegister() {
        ArrayList arrayList = new ArrayList();
        // The order of these two adds sets the order in which they are appended to the config's
        // interceptor list.
        arrayList.add(new ParamInterceptor());
        arrayList.add(new DefaultInterceptor());
        this.mMap.put("default", arrayList);
    }

    @Override // register.Register
    public void onRegister(Context context, String str, Config config) {
        List arrayList;
        List<Interceptor> list = this.mMap.get(str);
        if (list != null) {
            arrayList = list;
        } else {
            // For a name with no list, such as "api", the result is just ParamInterceptor and then
            // DefaultInterceptor.
            arrayList = new ArrayList();
        }
        List<Interceptor> list2 = this.mMap.get("default");
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Interceptor interceptor = (Interceptor) it.next();
                ServerConfig serverConfig = (ServerConfig) config;
                Objects.requireNonNull(serverConfig);
                Preconditions2.checkNotNull(interceptor, "The interceptor cannot be null.");
                // The duplicate check uses equals, so an interceptor already registered keeps its
                // first position instead of being added again at the end.
                if (!serverConfig.interceptors.contains(interceptor)) {
                    serverConfig.interceptors.add(interceptor);
                }
            }
        }
    }
}
