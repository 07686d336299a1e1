/*
 * Groups one platform's ad spots and answers availability and position questions across them by
 * delegating to AdSpots.
 */
package com.fentedex.news.data;

import java.util.ArrayList;
import java.util.List;

public class AdsData {
    public String platform;
    public List<AdSpots> adSpots;

    /**
     * Returns true as soon as any spot has an available ad; a null or empty spot list gives false.
     */
    public boolean isAvailable() {
        if (adSpots != null && !adSpots.isEmpty()) {
            for (AdSpots adSpot : adSpots) {
                if (adSpot.isAdAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first spot is consulted. The result is its first available ad's position parsed as
     * an int, or -1 when there are no spots or no available ad there. A non-numeric position
     * throws NumberFormatException.
     */
    public int getPosition() {
        if (adSpots != null && !adSpots.isEmpty()) {
            Ads availableAd = adSpots.get(0).getFirstAvailableAd();
            if (availableAd != null)
                return Integer.parseInt(availableAd.position);
        }
        return -1;
    }

    /**
     * Flattens the available ads of all spots into one new list, in spot order and then ad order.
     */
    public List<Ads> getAllAvailableAds() {
        List<Ads> ads = new ArrayList<>();
        if (adSpots != null && !adSpots.isEmpty()) {
            for (AdSpots spots : adSpots) {
                if (spots.isAdAvailable()) {
                    ads.addAll(spots.getAllAvailableAds());
                }
            }
        }

        return ads;
    }
}
