/*
 * Adds route registries to the server as handler adapters when AndServer sets the server up.
 * Each group of adapters is stored under a name, and only a "default" group holding the root and
 * user route registries is filled here. onRegister takes the group for the requested name, or an
 * empty list if there is none, and appends the default group. Each adapter is then handed to the
 * server's Register, which keeps it unless it is already there. Repeated registration therefore
 * adds no duplicates, and the default registries are always included.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route.RootRouteRegistry;
import app.route.UserRouteRegistry;

public final class AdapterRegister implements OnRegister {
    private Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        List<HandlerAdapter> arrayList = new ArrayList<>();
        arrayList.add(new RootRouteRegistry());
        arrayList.add(new UserRouteRegistry());
        this.mMap.put("default", arrayList);
    }

    @Override
    public void onRegister(Context context, String str, Register register) {
        // An unknown name, such as "admin", gets a new empty list. After the next step it holds
        // just the root and user registries.
        List<HandlerAdapter> list = this.mMap.get(str);
        List<HandlerAdapter> arrayList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        List<HandlerAdapter> list2 = this.mMap.get("default");
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        // The Register skips an adapter that is already there (by equals), so the original order
        // is kept.
        for (HandlerAdapter adapter : arrayList) {
            register.addAdapter(adapter);
        }
    }
}
