/*
 * A card inviting the user to post on a topic.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicCard implements Parcelable {
    public static final Creator<TopicCard> CREATOR = new Creator<TopicCard>() {
        @Override
        public TopicCard createFromParcel(Parcel source) {
            TopicCard card = new TopicCard();
            card.topicId = source.readString();
            card.topicName = source.readString();
            card.title = source.readString();
            card.content = source.readString();
            return card;
        }

        @Override
        public TopicCard[] newArray(int size) {
            return new TopicCard[size];
        }
    };

    public String topicId;
    public String topicName;
    public String title;
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(title);
        dest.writeString(content);
    }
}
