/*
 * Stand-in for the Tencent IM SDK (its client runs on a native library that the JVM can't load, and
 * no IM server is reached here): the app's offline push id and token.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
