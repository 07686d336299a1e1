/*
 * Holds a parcelable tribe configuration: named groups of tribes plus banner groups tagged with a
 * placement. Each nested group reports whether it is usable through isEffective, meaning both its
 * label and its list are non-empty. BannerClassify turns its placement string into a feed index.
 * The outer class parcels both lists in a fixed order, each element through its own CREATOR, so
 * the nested write and read orders must stay in step.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentedex.news.tribe.data.TribeInfo;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public class ConfigTribeData implements Parcelable {

    /**
     * Either list may be null after parsing or after a round trip through a Parcel; callers should
     * check before iterating.
     */
    public List<TribeClassifyData> tribeClassifyList;
    public List<BannerClassify> bannerClassifyList;


    public ConfigTribeData() {
    }

    public static class TribeClassifyData implements Parcelable {
        public String tribeName;
        public List<TribeInfo> tribeList;

        public TribeClassifyData() {

        }

        /**
         * Both a non-empty name and at least one tribe are required; a group with a name but a
         * null or empty list is rejected.
         */
        public boolean isEffective() {
            return !TextUtils.isEmpty(tribeName) && !CollectionUtils.isEmpty(tribeList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tribeName);
            dest.writeTypedList(this.tribeList);
        }

        public TribeClassifyData(Parcel in) {
            this.tribeName = in.readString();
            this.tribeList = in.createTypedArrayList(TribeInfo.CREATOR);
        }

        public static final Creator<TribeClassifyData> CREATOR = new Creator<TribeClassifyData>() {

            @Override
            public TribeClassifyData createFromParcel(Parcel source) {
                return new TribeClassifyData(source);
            }

            @Override
            public TribeClassifyData[] newArray(int size) {
                return new TribeClassifyData[size];
            }
        };
    }

    public static class BannerClassify implements Parcelable {
        public String position;
        public List<CommonBannerData> bannerList;

        public BannerClassify() {
        }

        /**
         * Only the three known tokens are mapped, top to 0, middle to 2 and bottom to 4. Any other
         * value, including null, also yields 0, so an unknown position lands at the same index as
         * the top banner.
         */
        public int getBannerPositionInFeed(){
            if (TextUtils.equals("tribeTabTop", position)) {
                return 0;
            } else if (TextUtils.equals("tribeTabMiddle", position)) {
                return 2;
            } else if (TextUtils.equals("tribeTabBottom", position)) {
                return 4;
            }
            return 0;
        }

        /**
         * Requires a non-empty position token, though any text passes, and at least one banner.
         */
        public boolean isEffective() {
            return !TextUtils.isEmpty(position) && !CollectionUtils.isEmpty(bannerList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.position);
            dest.writeTypedList(this.bannerList);
        }

        /**
         * Rebuilds each banner through CommonBannerData.CREATOR, matching the writeTypedList call
         * in writeToParcel.
         */
        public BannerClassify(Parcel in) {
            this.position = in.readString();
            this.bannerList = in.createTypedArrayList(CommonBannerData.CREATOR);
        }

        public static final Creator<BannerClassify> CREATOR = new Creator<BannerClassify>() {

            @Override
            public BannerClassify createFromParcel(Parcel source) {
                return new BannerClassify(source);
            }

            @Override
            public BannerClassify[] newArray(int size) {
                return new BannerClassify[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tribeClassifyList);
        dest.writeTypedList(this.bannerClassifyList);
    }

    /**
     * Reads the tribe groups before the banner groups, the order writeToParcel uses.
     */
    public ConfigTribeData(Parcel in) {
        this.tribeClassifyList = in.createTypedArrayList(TribeClassifyData.CREATOR);
        this.bannerClassifyList = in.createTypedArrayList(BannerClassify.CREATOR);
    }

    public static final Creator<ConfigTribeData> CREATOR = new Creator<ConfigTribeData>() {

        @Override
        public ConfigTribeData createFromParcel(Parcel source) {
            return new ConfigTribeData(source);
        }

        @Override
        public ConfigTribeData[] newArray(int size) {
            return new ConfigTribeData[size];
        }
    };
}
