/*
 * Describes one row of a tribe tab. The row's kind is set by the type string, and getType turns it
 * into a numeric view type. The static factories build each kind with the type already set.
 */
package com.fentedex.news.data;

import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

public class TribeTabData extends BaseData {

    public String type;

    public List<TribeInfo> tribeList;
    public String tribeName;
    public List<CommonBannerData> bannerList;

    public static String TYPE_MY_TRIBE = "my_tribe";
    public static String TYPE_TRIBE = "tribe";
    public static String TYPE_BANNER = "banner";

    @Override
    public int getType() {
        // Compares constant-first, so a null type falls through to 0 instead of throwing.
        if (TYPE_TRIBE.equals(type)) {
            return 208;
        } else if (TYPE_MY_TRIBE.equals(type)) {
            return 206;
        } else if (TYPE_BANNER.equals(type)) {
            return 207;
        }
        return 0;
    }

    public static TribeTabData myTribeData() {
        TribeTabData data = new TribeTabData();
        data.type = TYPE_MY_TRIBE;
        return data;
    }

    public static TribeTabData tribeData() {
        TribeTabData data = new TribeTabData();
        data.type = TYPE_TRIBE;
        return data;
    }

    /**
     * Sets both the heading name and the tribe list in one step. The no-argument tribeData leaves
     * both null.
     */
    public static TribeTabData tribeData(String tribeName, List<TribeInfo> tribeList) {
        TribeTabData data = new TribeTabData();
        data.type = TYPE_TRIBE;
        data.tribeName = tribeName;
        data.tribeList = tribeList;
        return data;
    }

    public static TribeTabData bannerData(){
        TribeTabData data = new TribeTabData();
        data.type = TYPE_BANNER;
        return data;
    }

    /**
     * Same as bannerData() but with the banner list filled in.
     */
    public static TribeTabData bannerData(List<CommonBannerData> bannerList){
        TribeTabData data = new TribeTabData();
        data.type = TYPE_BANNER;
        data.bannerList = bannerList;
        return data;
    }
}
