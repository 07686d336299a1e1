/*
 * Holds the publisher or author shown with a piece of content, stored by Room as table columns and
 * passed between Android components as a Parcel. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order, because a Parcel carries no field names; a new
 * field must go at the same position in both. Fields marked @Ignore are left out of the Room table
 * but are still parcelled, and they still count in equals and hashCode.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;

@Entity
public class ArticleSource implements Parcelable {
    public String name;
    public String logo;
    public String authorLogo;
    public String authorId;
    public boolean canFollow = false;
    public boolean isFollow = false;
    public String type;
    /**
     * Ignored by Room, so it is null after a database load, but it still travels through the
     * Parcel.
     */
    @Ignore
    public String decoration;
    public boolean isVip = false;
    @Ignore
    public int chargeType;
    @Ignore
    public boolean isSensitive;
    public int role;
    public String identityDisplayName;
    public String identityType;
    @Ignore
    public String chatRoomId;

    /**
     * Used by the framework and by Parcel.readParcelable to rebuild instances; both entries simply
     * delegate to the Parcel constructor or allocate an array.
     */
    public static final Creator<ArticleSource> CREATOR = new Creator<ArticleSource>() {
        @Override
        public ArticleSource createFromParcel(Parcel in) {
            return new ArticleSource(in);
        }

        @Override
        public ArticleSource[] newArray(int size) {
            return new ArticleSource[size];
        }
    };

    /**
     * No-argument constructor used when Room builds rows; flags start false, numbers at 0 and
     * strings at null.
     */
    public ArticleSource() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, decoration, two flag bytes,
     * type, isVip, chargeType, isSensitive, role and three strings. Any non-zero byte reads back
     * as true.
     */
    public ArticleSource(Parcel in) {
        name = in.readString();
        logo = in.readString();
        authorLogo = in.readString();
        authorId = in.readString();
        decoration = in.readString();
        canFollow = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        type = in.readString();
        isVip = in.readByte() != 0;
        chargeType = in.readInt();
        isSensitive = in.readByte() != 0;
        role = in.readInt();
        identityDisplayName = in.readString();
        identityType = in.readString();
        chatRoomId = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleSource that = (ArticleSource) o;
        // Primitive fields are compared first as a cheap early exit before the null-aware string
        // comparisons.
        if (this.canFollow != that.canFollow || this.isFollow != that.isFollow || this.role != that.role ||
                this.isVip != that.isVip || this.chargeType != that.chargeType || this.isSensitive != that.isSensitive) {
            return false;
        }
        // Each string check treats two nulls as equal and a null against a non-null as unequal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (logo != null ? !logo.equals(that.logo) : that.logo != null) return false;
        if (authorLogo != null ? !authorLogo.equals(that.authorLogo) : that.authorLogo != null) return false;
        if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (identityDisplayName != null ? !identityDisplayName.equals(that.identityDisplayName) : that.identityDisplayName != null) return false;
        if (identityType != null ? !identityType.equals(that.identityType) : that.identityType != null) return false;
        if (chatRoomId != null ? !chatRoomId.equals(that.chatRoomId) : that.chatRoomId != null) return false;
        return decoration != null ? decoration.equals(that.decoration) : that.decoration == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen fields that equals compares, so equal objects always hash
        // equally. Each step multiplies by 31 and adds the field's hash, with null strings and
        // false flags adding 0. For example, with every string null and only isFollow true, the
        // value stays 0 until the isFollow step makes it 1, and each later step multiplies it by
        // 31, wrapping on int overflow.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (authorLogo != null ? authorLogo.hashCode() : 0);
        result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
        result = 31 * result + (canFollow ? 1 : 0);
        result = 31 * result + (isFollow ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (isVip ? 1 : 0);
        result = 31 * result + (int) role;
        result = 31 * result + (decoration != null ? decoration.hashCode() : 0);
        result = 31 * result + chargeType;
        result = 31 * result + (isSensitive ? 1 : 0);
        result = 31 * result + (identityDisplayName != null ? identityDisplayName.hashCode() : 0);
        result = 31 * result + (identityType != null ? identityType.hashCode() : 0);
        result = 31 * result + (chatRoomId != null ? chatRoomId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(authorLogo);
        dest.writeString(authorId);
        dest.writeString(decoration);
        // Booleans are written as one byte each, 1 or 0, to match the != 0 reads in the Parcel
        // constructor.
        dest.writeByte((byte) (canFollow ? 1 : 0));
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeString(type);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeInt(chargeType);
        dest.writeByte((byte) (isSensitive ? 1 : 0));
        dest.writeInt(role);
        dest.writeString(identityDisplayName);
        dest.writeString(identityType);
        dest.writeString(chatRoomId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
