/*
 * A topic related to an article.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedTopicsBean implements Parcelable {
    public static final Creator<RelatedTopicsBean> CREATOR = new Creator<RelatedTopicsBean>() {
        @Override
        public RelatedTopicsBean createFromParcel(Parcel source) {
            RelatedTopicsBean bean = new RelatedTopicsBean();
            bean.topicId = source.readString();
            bean.topicName = source.readString();
            return bean;
        }

        @Override
        public RelatedTopicsBean[] newArray(int size) {
            return new RelatedTopicsBean[size];
        }
    };

    public String topicId;
    public String topicName;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
    }
}
