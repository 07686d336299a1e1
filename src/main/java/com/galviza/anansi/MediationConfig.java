/*
 * Holds one mediation's ad setup: a map from position names to ad ids and a list of ad id entries,
 * which getAdIdInfoByPosition joins to find the entry for a position.
 */
package com.galviza.anansi;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MediationConfig {
    public String mediation;
    public HashMap<String, String> adPositionsToAdID = new HashMap<>();
    public ArrayList<AdIdInfo> adIdInfos = new ArrayList<>();

    /**
     * Returns null when the position is empty, unmapped, mapped to an empty id, or when no entry
     * has that id; with duplicate ids the first in list order wins. E.g. "home" mapped to "a1"
     * returns the first entry whose getId() equals "a1".
     */
    public AdIdInfo getAdIdInfoByPosition(String position) {
        AdIdInfo ret = null;
        if (!TextUtils.isEmpty(position)) {
            if (adPositionsToAdID.containsKey(position)) {
                String id = adPositionsToAdID.get(position);
                if (!TextUtils.isEmpty(id)) {
                    // Walks the list in order, so it must not have been replaced with null through
                    // setAdIdInfos.
                    for (AdIdInfo adIdInfo : adIdInfos) {
                        if (id.equals(adIdInfo.getId())) {
                            ret = adIdInfo;
                            break;
                        }
                    }
                }
            }
        }
        return ret;
    }

    public ArrayList<AdIdInfo> getAdIdInfos() {
        return adIdInfos;
    }

    public HashMap<String, String> getAdPositionsToAdID() {
        return adPositionsToAdID;
    }

    public String getMediation() {
        return mediation;
    }

    public void setAdIdInfos(ArrayList<AdIdInfo> adIdInfos) {
        this.adIdInfos = adIdInfos;
    }

    public void setAdPositionsToAdID(HashMap<String, String> adPositionsToAdID) {
        this.adPositionsToAdID = adPositionsToAdID;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

}
