/*
 * Parcelable value for an image with a link target and an avatar flag. It is written by
 * writeToParcel and rebuilt through CREATOR and the Parcel constructor.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveData implements Parcelable {
  /**
   * 封面图
   */
  public String imageUrl;
  /**
   * 跳转地址
   */
  public String imageHref;

  public boolean isShowAvatar;

  /**
   * Reads fields in the same order writeToParcel writes them; changing one order without the other
   * shifts every later field.
   */
  public ActiveData(Parcel in) {
    imageUrl = in.readString();
    imageHref = in.readString();
    // Any byte other than 1 reads back as false.
    isShowAvatar = in.readByte() == 1;
  }

  public String getImageHref() {
    return imageHref;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public boolean isShowAvatar() {
    return isShowAvatar;
  }

  public void setImageHref(String imageHref) {
    this.imageHref = imageHref;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setShowAvatar(boolean showAvatar) {
    isShowAvatar = showAvatar;
  }

  @Override
  public String toString() {
    return "ActiveData{" +
      "imageUrl='" + imageUrl + '\'' +
      ", imageHref='" + imageHref + '\'' +
      ", isShowAvatar=" + isShowAvatar +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageUrl);
    dest.writeString(imageHref);
    // Writing 1 or 0 matches the == 1 test in the Parcel constructor.
    dest.writeByte((byte) (isShowAvatar ? 1 : 0));
  }

  public static final Creator<ActiveData> CREATOR = new Creator<ActiveData>() {
    @Override
    public ActiveData createFromParcel(Parcel in) {
      return new ActiveData(in);
    }

    @Override
    public ActiveData[] newArray(int size) {
      return new ActiveData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
