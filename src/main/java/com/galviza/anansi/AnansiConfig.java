/*
 * Top-level settings object holding a list of ad positions, a mediation name and an auto-init
 * switch, exposed as public fields plus getters and setters.
 */
package com.galviza.anansi;

import java.util.ArrayList;

public class AnansiConfig {
    /**
     * Has no default value, so it stays null until set; code iterating it must check for null
     * first.
     */
    public ArrayList<AdPositionInfo> adPositionInfos;
    public String mediation = "AdMob";
    public boolean autoInitEnable = true;// 是否自动初始化

    public ArrayList<AdPositionInfo> getAdPositionInfos() {
        return adPositionInfos;
    }

    public String getMediation() {
        return mediation;
    }

    public boolean isAutoInitEnable() {
        return autoInitEnable;
    }

    public void setAdPositionInfos(ArrayList<AdPositionInfo> adPositionInfos) {
        this.adPositionInfos = adPositionInfos;
    }

    public void setAutoInitEnable(boolean autoInitEnable) {
        this.autoInitEnable = autoInitEnable;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

}
