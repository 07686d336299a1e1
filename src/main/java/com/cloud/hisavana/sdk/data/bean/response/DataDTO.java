/*
 * The data of an ad response: the ads of one code seat and what applies to all of them.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class DataDTO {
    private String abTest;
    private List<AdsDTO> ads;
    private Long cacheTime;
    private String codeSeatId;
    private int codeSeatType;
    private String extInfo;
    private List<String> scales;
    private String time;
    private String adSeatType;

    public String getAbTest() {
        return abTest;
    }

    public List<AdsDTO> getAds() {
        return ads;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public int getCodeSeatType() {
        return codeSeatType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public List<String> getScales() {
        return scales;
    }

    public String getTime() {
        return time;
    }

    public String getAdSeatType() {
        return adSeatType;
    }
}
