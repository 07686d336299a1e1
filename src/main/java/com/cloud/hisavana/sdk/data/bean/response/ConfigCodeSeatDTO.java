/*
 * The configuration of one code seat (ad slot): show limits, carousel and offline ads.
 */
package com.cloud.hisavana.sdk.data.bean.response;

public class ConfigCodeSeatDTO {
    private int adShowCountLimit;
    private int carouselCount;
    private int carouselTime;
    private int currentShowTimes;
    private boolean offlineAdEnable;

    public int getAdShowCountLimit() {
        return adShowCountLimit;
    }

    public int getCarouselCount() {
        return carouselCount;
    }

    public int getCarouselTime() {
        return carouselTime;
    }

    public int getCurrentShowTimes() {
        return currentShowTimes;
    }

    public boolean isOfflineAdEnable() {
        return offlineAdEnable;
    }
}
