/*
 * A list item that pairs a Post with its upload status, so it can be passed through Parcels and
 * copied. Its status is -1 until a value is assigned; equality and hashing use both the status and
 * the post.
 */
package com.fentedex.news.adapter.holder;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fentedex.common.data.Post;
import com.fentedex.news.data.BaseData;

public class PostData extends BaseData implements Parcelable {
    public Post post;
    /**
     * 0 排队、1上传中 2上传成功 3上传失败，显示重试 4 删除操作
     */
    public int status = -1;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        PostData clone = (PostData) super.clone();
        // The post must be non-null here. The clone holds the result of Post.clone rather than
        // sharing this instance's reference.
        clone.post = (Post) post.clone();
        return clone;
    }

    @Override
    public int getType() {
        return 7001;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostData postData = (PostData) o;

        // Two items with the same post but different upload states are unequal, so a status change
        // is seen as a content change.
        if (status != postData.status) return false;
        return post != null ? post.equals(postData.post) : postData.post == null;
    }

    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + (post != null ? post.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, status then post, must match the read order in PostData(Parcel).
        dest.writeInt(this.status);
        dest.writeParcelable(this.post, flags);
    }

    public PostData() {
    }

    public PostData(Parcel in) {
        this.status = in.readInt();
        this.post = in.readParcelable(Post.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostData> CREATOR = new Parcelable.Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
