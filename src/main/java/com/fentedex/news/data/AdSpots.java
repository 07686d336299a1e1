/*
 * Holds one ad spot's id and its ads. The helpers filter the ads by each Ads.isAvailable() check,
 * keeping list order.
 */
package com.fentedex.news.data;

import com.fentedex.news.service.AlwaysListTypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdSpots {

    /**
     * Deserialized through AlwaysListTypeAdapterFactory; this can still be null when the field is
     * absent, which every helper checks for.
     */
    @JsonAdapter(AlwaysListTypeAdapterFactory.class)
    public List<Ads> ads;

    public String spotId;

    public boolean isAdAvailable() {
        if (ads != null && !ads.isEmpty()) {
            for (Ads ad : ads) {
                if (ad.isAvailable()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first available ad in list order, or null when the list is null, empty or has no
     * available ad.
     */
    public Ads getFirstAvailableAd() {
        if (ads != null && !ads.isEmpty()) {
            for (Ads ad : ads) {
                if (ad.isAvailable()) {
                    return ad;
                }
            }
        }
        return null;
    }

    /**
     * Unlike the helper above, this ignores availability and simply returns element 0, or null.
     */
    public Ads getFirstAd() {
        if (ads != null && ads.size() > 0) {
            return ads.get(0);
        }
        return null;
    }

    /**
     * Always returns a new list, which is empty rather than null when nothing is available.
     */
    public List<Ads> getAllAvailableAds() {
        List<Ads> availableAds = new ArrayList<>();
        if (ads != null && !ads.isEmpty()) {
            for (Ads ad : ads) {
                if (ad.isAvailable()) {
                    availableAds.add(ad);
                }
            }
        }
        return availableAds;
    }
}
