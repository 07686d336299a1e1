/*
 * What the data collection SDK starts with: the app's context, key, device id and channel, which
 * packages and fragments count as pages, and where custom events are reported.
 */
package com.netease.caipiao.dcsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    final Context context;
    final String appKey;
    final String deviceId;
    final String channel;
    int snapshotMode;
    List<String> appPackageNames = new ArrayList<>();
    List<String> fragmentPages = new ArrayList<>();
    boolean forGame;
    boolean enableReportLocation;
    String customEventReportUrl;
    boolean checkNavigationBar;
    boolean configPages;

    public Configuration(Context context, String appKey, String deviceId, String channel) {
        this.context = context;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.channel = channel;
    }

    public Configuration setSnapshotMode(int snapshotMode) {
        this.snapshotMode = snapshotMode;
        return this;
    }

    public Configuration setAppPackageNames(List<String> appPackageNames) {
        this.appPackageNames = appPackageNames != null ? appPackageNames : new ArrayList<>();
        return this;
    }

    /** Fragments (by class name) that count as pages of their own. */
    public Configuration setFragmentPages(List<String> fragmentPages) {
        this.fragmentPages = fragmentPages != null ? fragmentPages : new ArrayList<>();
        return this;
    }

    public Configuration setForGame(boolean forGame) {
        this.forGame = forGame;
        return this;
    }

    public Configuration setEnableReportLocation(boolean enableReportLocation) {
        this.enableReportLocation = enableReportLocation;
        return this;
    }

    public Configuration setCustomEventReportUrl(String url) {
        this.customEventReportUrl = url;
        return this;
    }

    /** Also report whether the device shows a navigation bar. */
    public Configuration checkNavigationBar() {
        this.checkNavigationBar = true;
        return this;
    }

    /** Whether the fragment pages count as pages. */
    public void configPages(boolean configPages) {
        this.configPages = configPages;
    }
}
