/*
 * Describes one banner image with its link and id, and turns ad images into banners for display.
 * The list factory keeps only ad images whose isValid check passes, copies their url, link and
 * id, and sets the given bannerType. The time fields and position are left at their defaults
 * there, null and 0.
 * Parcelling writes and reads the seven fields in one fixed order. The nested enum maps the stored
 * int bannerType to a named kind.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonBannerData implements Parcelable {

    public String imageUrl;

    public String imageHref;

    public String bannerId;

    public String startTime;
    public String endTime;

    public int position;

    /**
     * -1 is the value of BannerType.DEFAULT, so a banner that is never set maps to DEFAULT.
     */
    public int bannerType = -1;

    public CommonBannerData() {
    }


    public static List<CommonBannerData> createListByAdsImages(List<AdsImage> adsImageList) {
        return createListByAdsImages(adsImageList, -1);
    }

    public static List<CommonBannerData> createListByAdsImages(List<AdsImage> adsImageList, int bannerType) {
        ArrayList<CommonBannerData> imageDataList = new ArrayList<>();
        // A null or empty input gives an empty list, never null.
        if (!CollectionUtils.isEmpty(adsImageList)) {
            for (AdsImage adsImage : adsImageList) {
                // Invalid images are dropped without a placeholder, so the result can be shorter
                // than the input.
                if (adsImage.isValid()) {
                    CommonBannerData bannerData = new CommonBannerData((adsImage.imageUrl), adsImage.imageHref, adsImage.bannerId);
                    bannerData.bannerType = bannerType;
                    imageDataList.add(bannerData);
                }
            }
        }
        return imageDataList;
    }

    public CommonBannerData(String imageUrl, String imageHref, String bannerId) {
        this.imageHref = imageHref;
        this.imageUrl = imageUrl;
        this.bannerId = bannerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageHref);
        dest.writeString(this.bannerId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.position);
        dest.writeInt(this.bannerType);
    }

    /**
     * Field order must match writeToParcel exactly.
     */
    public CommonBannerData(Parcel in) {
        this.imageUrl = in.readString();
        this.imageHref = in.readString();
        this.bannerId = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.position = in.readInt();
        this.bannerType = in.readInt();
    }

    public static final Parcelable.Creator<CommonBannerData> CREATOR = new Parcelable.Creator<CommonBannerData>() {

        @Override
        public CommonBannerData createFromParcel(Parcel source) {
            return new CommonBannerData(source);
        }

        @Override
        public CommonBannerData[] newArray(int size) {
            return new CommonBannerData[size];
        }
    };


    public enum  BannerType {
        DEFAULT(-1),
        PROFILE(1),
        FORYOU(2),
        PROFILE_ALBUM(3);

        private final int flagBit;

        private BannerType(final int flagBit) {
            this.flagBit = flagBit;
        }

        /**
         * Scans the values in declaration order and returns the first match; any unknown number
         * falls back to DEFAULT, so 2 gives FORYOU and 7 gives DEFAULT.
         */
        public static BannerType getBannerType(final int flagBit) {
            for (BannerType dt : BannerType.values())
                if (dt.flagBit == flagBit)
                    return dt;

            return DEFAULT;
        }

        public int getFlagBit() {
            return flagBit;
        }
    }
}
