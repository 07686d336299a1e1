/*
 * One medium of a micro-blog post: a picture (type 1), a video (type 2) or a link card. A video
 * comes as its original file and, where the server transcoded it, renditions of lower heights;
 * getBestVideoUrl picks the one that suits the measured download speed. currentSpeed,
 * matchedBitRate and downloadCountRepeat are local playback state.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.util9.BandwidthTracker;
import app.video2.VideoQuality;

public class MicroBlog implements Parcelable {
    public static final Creator<MicroBlog> CREATOR = new Creator<MicroBlog>() {
        @Override
        public MicroBlog createFromParcel(Parcel source) {
            return new MicroBlog(source);
        }

        @Override
        public MicroBlog[] newArray(int size) {
            return new MicroBlog[size];
        }
    };

    public int type;
    public String thumbnail;
    public String fuzzyUrl;
    public String webpUrl;
    public String originUrl;
    public String videoDownloadUrl;
    public int width;
    public int height;
    public float videoTime;
    public String sourceFrom;
    public String linkUrl;
    public String linkTitle;
    public String linkImage;
    public List<Rendition> renditions;
    public long currentSpeed;
    public int downloadCountRepeat;
    private String matchedBitRate;

    public MicroBlog() {
    }

    protected MicroBlog(Parcel in) {
        type = in.readInt();
        thumbnail = in.readString();
        fuzzyUrl = in.readString();
        webpUrl = in.readString();
        originUrl = in.readString();
        videoDownloadUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        videoTime = in.readFloat();
        sourceFrom = in.readString();
        linkUrl = in.readString();
        linkTitle = in.readString();
        linkImage = in.readString();
        renditions = in.createTypedArrayList(Rendition.CREATOR);
    }

    /**
     * The URL to play: the original for an offline (downloaded) item, else the rendition whose
     * height matches the level VideoQuality picks for the current speed, or the original when
     * there is none. The same choice serves a preload and a play.
     */
    public String getBestVideoUrl(boolean forPreload, boolean offline) {
        currentSpeed = (long) (BandwidthTracker.getDownloadKbps() / 8);
        matchedBitRate = null;
        if (!offline && renditions != null) {
            int height = VideoQuality.pickVideoLevel(currentSpeed);
            for (Rendition rendition : renditions) {
                if (rendition.height == height) {
                    matchedBitRate = rendition.bitRate;
                    return rendition.url;
                }
            }
        }
        return originUrl;
    }

    /**
     * The bit rate of the rendition the last getBestVideoUrl chose, or null for the original.
     */
    public String getMatchedBitRate() {
        return matchedBitRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(thumbnail);
        dest.writeString(fuzzyUrl);
        dest.writeString(webpUrl);
        dest.writeString(originUrl);
        dest.writeString(videoDownloadUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(videoTime);
        dest.writeString(sourceFrom);
        dest.writeString(linkUrl);
        dest.writeString(linkTitle);
        dest.writeString(linkImage);
        dest.writeTypedList(renditions);
    }

    /**
     * A transcoded copy of the video: its height, its URL and its bit rate.
     */
    public static class Rendition implements Parcelable {
        public static final Creator<Rendition> CREATOR = new Creator<Rendition>() {
            @Override
            public Rendition createFromParcel(Parcel source) {
                Rendition rendition = new Rendition();
                rendition.height = source.readInt();
                rendition.url = source.readString();
                rendition.bitRate = source.readString();
                return rendition;
            }

            @Override
            public Rendition[] newArray(int size) {
                return new Rendition[size];
            }
        };

        public int height;
        public String url;
        public String bitRate;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeString(url);
            dest.writeString(bitRate);
        }
    }
}
