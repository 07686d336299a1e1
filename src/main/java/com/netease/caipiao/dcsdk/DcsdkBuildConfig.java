/*
 * Build switches of the data collection SDK: React Native pages are not part of this app.
 */
package com.netease.caipiao.dcsdk;

public final class DcsdkBuildConfig {
    public static final boolean compatRN = false;

    private DcsdkBuildConfig() {
    }
}
