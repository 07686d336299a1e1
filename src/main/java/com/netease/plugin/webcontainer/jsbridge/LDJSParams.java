/*
 * The parameters of one call from a page's JavaScript to a native plug-in: the JSON object the
 * page passed, read key by key.
 */
package com.netease.plugin.webcontainer.jsbridge;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class LDJSParams {
    private final JSONObject json;

    public LDJSParams(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    protected LDJSParams(LDJSParams other) {
        this.json = other.json;
    }

    /** The value under key (String, Boolean, Integer, Long, Double, JSONObject or JSONArray), or null. */
    public Object jsonParamForkey(String key) {
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    public Object jsonParamForkey(String key, Object defaultValue) {
        Object value = jsonParamForkey(key);
        return value != null ? value : defaultValue;
    }

    /** Every parameter, by key. */
    public HashMap<String, Object> getDicParams() {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, jsonParamForkey(key));
        }
        return map;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
