/*
 * Stand-in for the Athena analytics SDK (com.transsion.athena), which no registry serves: the data
 * of one tracked event, as key and value pairs.
 */
package com.transsion.athena.data;

import android.os.Bundle;

public class TrackData {
    private final Bundle data = new Bundle();

    public TrackData add(String key, Bundle value) {
        data.putBundle(key, value);
        return this;
    }

    public Bundle getData() {
        return data;
    }
}
