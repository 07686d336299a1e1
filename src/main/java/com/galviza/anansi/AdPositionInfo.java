/*
 * Pairs an ad position name with an int enable flag; the flag starts at 2, so a position never set
 * explicitly reports 2.
 */
package com.galviza.anansi;

public class AdPositionInfo {
    public String adPosition;
    public int enable = 2;// 是否启用。默认值为2。

    public String getAdPosition() {
        return adPosition;
    }

    public int getEnable() {
        return enable;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

}
