/*
 * The special coverage (topic collection) an article belongs to: its id, title, tag text (tips)
 * and cover pictures.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecialCoverageVOBean implements Parcelable {
    public static final Creator<SpecialCoverageVOBean> CREATOR = new Creator<SpecialCoverageVOBean>() {
        @Override
        public SpecialCoverageVOBean createFromParcel(Parcel source) {
            SpecialCoverageVOBean bean = new SpecialCoverageVOBean();
            bean.id = source.readString();
            bean.title = source.readString();
            bean.tips = source.readString();
            bean.thumbnails = source.createStringArrayList();
            return bean;
        }

        @Override
        public SpecialCoverageVOBean[] newArray(int size) {
            return new SpecialCoverageVOBean[size];
        }
    };

    public String id;
    public String title;
    public String tips;
    public List<String> thumbnails;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(tips);
        dest.writeStringList(thumbnails);
    }
}
