/*
 * Decides whether a reward is shown. checkShow returns isShow only when four checks all pass: the
 * app version is between minVersion and maxVersion, the current epoch second is in [startTime,
 * endTime), operIds is non-empty, and operIds contains the current country id. If any check fails
 * it returns the opposite of isShow. For example, with isShow true and endTime already passed,
 * checkShow returns false.
 */
package com.fentedex.news.data;

import java.util.List;

import app.core2.AppInfo;
import app.country.CountryManager;

public class ForYouRewardShowConfig {

    public boolean checkShow() {
        boolean cfgIsShow = this.isShow;
        Version current = new Version(AppInfo.getVersionName(), 0);
        Version startVersion = new Version(this.minVersion, 0);
        Version endVersion = new Version(this.maxVersion, 0);
        if (startVersion.compareTo(current) > 0 || endVersion.compareTo(current) < 0) {
            return !cfgIsShow;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        // startTime and endTime are parsed as whole seconds. A null or non-numeric value throws
        // NumberFormatException from Long.parseLong.
        if (currentTime >= Long.parseLong(this.endTime) || currentTime < Long.parseLong(this.startTime)) {
            return !cfgIsShow;
        }
        if (this.operIds == null || this.operIds.isEmpty()) {
            return !cfgIsShow;
        }
        if (!this.operIds.contains(Integer.parseInt(CountryManager.getCountryId()))) {
            return !cfgIsShow;
        }
        return cfgIsShow;

    }

    public String minVersion;
    public String maxVersion;
    public boolean isShow;
    public String startTime;
    public String endTime;
    public List<Integer> operIds;
}
