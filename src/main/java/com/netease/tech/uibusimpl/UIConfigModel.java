/*
 * The UI bus's router config, read from uibusconfig.json (or its newer copy): a version and, per
 * router, the scheme, the hosts it serves with each host's web fallback URL, a host pattern and
 * the plug-in that must run first.
 */
package com.netease.tech.uibusimpl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.Map;

class UIConfigModel {
    public int ver;
    public List<UIRouterModel> routers;

    static class UIRouterModel {
        public String scheme;
        /** host to web fallback URL; null means every host. */
        public Map<String, String> hosts;
        public String hostRegularExpression;
        public String pluginId;
    }

    /** null for text that is empty or not a config. */
    static UIConfigModel parserFromJson(String json) {
        try {
            return new Gson().fromJson(json, UIConfigModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
