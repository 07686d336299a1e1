/*
 * Stand-in for the OneID SDK (com.transsion.sdk.oneid), which no registry serves: the device
 * identity record that is posted as JSON (its toString).
 */
package com.transsion.sdk.oneid.data;

import org.json.JSONObject;

public class OdIdInfo {
    private final JSONObject json;

    public OdIdInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
