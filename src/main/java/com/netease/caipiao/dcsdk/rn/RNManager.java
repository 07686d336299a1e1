/*
 * React Native pages of the data collection SDK. This app has none, so no page is an RN component.
 */
package com.netease.caipiao.dcsdk.rn;

public final class RNManager {
    private RNManager() {
    }

    /** The name of the React Native component on screen; null: there is none. */
    public static String getRNComponentName() {
        return null;
    }
}
