/*
 * Stand-in for the Tencent IM SDK (its client runs on a native library that the JVM can't load, and
 * no IM server is reached here): the SDK's settings.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
