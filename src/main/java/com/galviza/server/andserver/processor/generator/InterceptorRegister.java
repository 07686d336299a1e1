/*
 * Adds request interceptors to the server. Interceptor lists are stored by name, and only a
 * "default" list is filled here, with ParamInterceptor followed by DefaultInterceptor.
 * onRegister takes the list for the given name, or a new empty one, and appends the default list.
 * Each interceptor is then handed to the server's Register, which appends it unless already
 * present. List order is kept, so ParamInterceptor is added before DefaultInterceptor, and
 * repeated calls add no duplicates.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import defaults.DefaultInterceptor;
import defaults.ParamInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InterceptorRegister implements OnRegister {
    private Map<String, List<HandlerInterceptor>> mMap = new HashMap<>();

    public InterceptorRegister() {
        List<HandlerInterceptor> arrayList = new ArrayList<>();
        // The order of these two adds sets the order in which they reach the server.
        arrayList.add(new ParamInterceptor());
        arrayList.add(new DefaultInterceptor());
        this.mMap.put("default", arrayList);
    }

    @Override
    public void onRegister(Context context, String str, Register register) {
        // For a name with no list, such as "api", the result is just ParamInterceptor and then
        // DefaultInterceptor.
        List<HandlerInterceptor> list = this.mMap.get(str);
        List<HandlerInterceptor> arrayList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        List<HandlerInterceptor> list2 = this.mMap.get("default");
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(list2);
        }
        // An interceptor already registered keeps its first position instead of being added
        // again at the end.
        for (HandlerInterceptor interceptor : arrayList) {
            register.addInterceptor(interceptor);
        }
    }
}
