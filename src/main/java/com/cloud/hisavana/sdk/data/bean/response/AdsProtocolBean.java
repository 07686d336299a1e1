/*
 * The protocol form of an ad that a web view renders: its markup, bid price and show trackers.
 * Serializable, so the interstitial hands it to its ad page in the start intent.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.io.Serializable;
import java.util.List;

public class AdsProtocolBean implements Serializable {
    private String adm;
    private Double firstPrice;
    private List<String> showTrackingUrls;
    private boolean offlineAd;

    public String getAdm() {
        return adm;
    }

    public Double getFirstPrice() {
        return firstPrice;
    }

    public List<String> getShowTrackingUrls() {
        return showTrackingUrls;
    }

    public boolean isOfflineAd() {
        return offlineAd;
    }
}
