/*
 * Chooses the message converter for the server by name, falling back to the "default"
 * DefaultConverter, and sets it on the server's Register (which builds the view resolver around
 * it). Each call replaces the converter set before.
 */
package com.galviza.server.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import defaults.DefaultConverter;

import java.util.HashMap;
import java.util.Map;

public final class ConverterRegister implements OnRegister {
    private Map<String, MessageConverter> mMap = new HashMap<>();

    public ConverterRegister() {
        this.mMap.put("default", new DefaultConverter());
    }

    @Override
    public void onRegister(Context context, String str, Register register) {
        MessageConverter converter = this.mMap.get(str);
        if (converter == null) {
            converter = this.mMap.get("default");
        }
        if (converter != null) {
            register.setConverter(converter);
        }
    }
}
