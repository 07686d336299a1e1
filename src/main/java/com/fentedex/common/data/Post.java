/*
 * Holds one post while it is being written or uploaded, together with its nested Image,
 * UploadTask, Hashtag and PreSource value types. Fields whose @Expose sets serialize and
 * deserialize to false hold local upload state, and Gson leaves them out of JSON when it is built
 * to honor @Expose. The plainly @Expose fields form the JSON body. All of it, local state
 * included, travels between Android components through Parcel, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The getPrivacy, getAudienceString and
 * getTypeString helpers turn the coded fields into the string labels they return.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Post implements Parcelable, Cloneable {
    @Expose(deserialize = false, serialize = false)
    public String      id;
    @Expose(deserialize = false, serialize = false)
    public String      postId;
    @Expose(deserialize = false, serialize = false)
    public boolean     containCapture;
    @Expose(deserialize = false, serialize = false)
    public List<UploadTask> uploadTask;
    @Expose(deserialize = false, serialize = false)
    @Nullable
    public List<String>     imagePaths;
    @Expose(deserialize = false, serialize = false)
    @Nullable
    public List<String>     videosPath;

    /**
     * Local upload state that still takes part in equals, hashCode, toString and the parcel, so
     * two posts at different progress are not equal.
     */
    @Expose(deserialize = false, serialize = false)
    public float    progress;          //进度

    @Expose(deserialize = false, serialize = false)
    public TribesBean tribesBean;
    @Expose
    public String type;                //发帖类型
    @Expose
    public String text;
    @Expose
    public String backgroudPic;
    @Expose
    public String link;
    @Expose
    public List<Hashtag> hashtags;
    @Expose
    public Location              location;
    /**
     * The default 1 gives "everyone" in getPrivacy. Each of the values 0 to 3 has a label, and any
     * other value yields an empty string.
     */
    @IntRange(from = 0, to = 3)
    @Expose
    public int                   viewPolicy = 1;
    @Expose
    public List<Image> images;
    @Expose
    public List<String> videos;
    @Expose
    public List<String> thumnails;

    @Expose
    public List<Long> videoSizes;
    @Expose
    public List<Long> videoDurations;

    @Expose
    public String tribeId;       //发哪里的id
    @Expose
    public PreSource preSource;
    @Expose
    @Nullable
    public String           templateId;
    /**
     * Meant to hold ANONYMOUS_ENABLE or ANONYMOUS_DISABLE from AnonymousStatus. It is a string
     * rather than a boolean, in JSON and in the parcel alike.
     */
    @Expose
    public String isAnonymous;       //0-不匿名 1-匿名

    //默认就是公开
    @IntRange(from = 1, to = 4)
    @Expose
    public int audience = 1;           //可见对象 1-所有用户 4-同部落可见


    /**
     * Codes stored in type and listed in the Type StringDef, which getTypeString maps to readable
     * labels.
     */
    public static final String TEXT  = "1";
    public static final String PHOTO = "2";
    public static final String VIDEO = "3";
    public static final String LINK  = "4";
    //repost
    public static final String REPOST  = "5";

    /**
     * Rebuilds a Post through the Parcel constructor, so its read order must match writeToParcel.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Has source retention only, so it is a lint check on values passed as type. Nothing is
     * enforced at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            TEXT,
            PHOTO,
            VIDEO,
            LINK,
            REPOST
    })
    public @interface Type {

    }

    public Post() {
    }

    /**
     * Reads viewPolicy alone. For example, viewPolicy 2 returns "followers_only".
     */
    public String getPrivacy() {
        switch (viewPolicy) {
            case 0:
                return "only_me";
            case 1:
                return "everyone";
            case 2:
                return "followers_only";
            case 3:
                return "friends_only";
            default:
                return "";
        }
    }

    public String getAudienceString() {
        switch (audience){
            case 1:
                return "all";
            case 4:
                return "only_tribe";
            default:
                return "";
        }
    }

    /**
     * type must be non-null, because a switch on a null String throws NullPointerException. VIDEO
     * splits on isTemplate: type "3" with templateId "abc" gives "template", and with a null
     * templateId gives "video".
     */
    public String getTypeString() {
        switch (type) {
            case TEXT:
                return "text";
            case PHOTO:
                return "photo";
            case VIDEO:
                return isTemplate() ? "template" : "video";
            case LINK:
                return "link";
            case REPOST:
                return "repost";
            default:
                return "";
        }
    }

    /**
     * Object.clone copies fields shallowly, so the lists, location, tribesBean and preSource are
     * shared between a post and its clone.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only progress, viewPolicy, id, imagePaths, type, text, backgroudPic, link, hashtags,
     * location, images, videosPath, thumnails, videoSizes and videoDurations are compared. Two
     * posts that differ only in postId, uploadTask, tribesBean, videos, tribeId, preSource,
     * templateId, isAnonymous, audience or containCapture are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Post post = (Post) o;

        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike the ==
        // operator.
        if (Float.compare(post.progress, progress) != 0) return false;
        if (viewPolicy != post.viewPolicy) return false;
        if (id != null ? !id.equals(post.id) : post.id != null) return false;
        if (imagePaths != null ? !imagePaths.equals(post.imagePaths) : post.imagePaths != null)
            return false;
        if (type != null ? !type.equals(post.type) : post.type != null) return false;
        if (text != null ? !text.equals(post.text) : post.text != null) return false;
        if (backgroudPic != null ? !backgroudPic.equals(post.backgroudPic) : post.backgroudPic != null)
            return false;
        if (link != null ? !link.equals(post.link) : post.link != null) return false;
        if (hashtags != null ? !hashtags.equals(post.hashtags) : post.hashtags != null)
            return false;
        if (location != null ? !location.equals(post.location) : post.location != null)
            return false;
        if (images != null ? !images.equals(post.images) : post.images != null) return false;
        if (videosPath != null ? !videosPath.equals(post.videosPath) : post.videosPath != null)
            return false;
        if (thumnails != null ? !thumnails.equals(post.thumnails) : post.thumnails != null)
            return false;
        if (videoSizes != null ? !videoSizes.equals(post.videoSizes) : post.videoSizes != null)
            return false;
        return videoDurations != null ? videoDurations.equals(post.videoDurations) : post.videoDurations == null;
    }

    /**
     * Mixes the same fields that equals compares, each step multiplying by 31, so posts that are
     * equal get the same hash.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (imagePaths != null ? imagePaths.hashCode() : 0);
        // -0.0f == +0.0f is true in Java, so both zeros add 0 here.
        result = 31 * result + (progress != +0.0f ? Float.floatToIntBits(progress) : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (backgroudPic != null ? backgroudPic.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (hashtags != null ? hashtags.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + viewPolicy;
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (videosPath != null ? videosPath.hashCode() : 0);
        result = 31 * result + (thumnails != null ? thumnails.hashCode() : 0);
        result = 31 * result + (videoSizes != null ? videoSizes.hashCode() : 0);
        result = 31 * result + (videoDurations != null ? videoDurations.hashCode() : 0);
        return result;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one means the post is not a
     * template.
     */
    public boolean isTemplate() {
        return !TextUtils.isEmpty(templateId);
    }

    /**
     * Prints local upload fields such as uploadTask and progress, but not postId, tribeId,
     * tribesBean, preSource, templateId, isAnonymous or audience.
     */
    @Override
    public String toString() {
        return "Post{" +
                "id='" + id + '\'' +
                ", uploadTask=" + uploadTask +
                ", imagePaths=" + imagePaths +
                ", progress=" + progress +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", backgroudPic='" + backgroudPic + '\'' +
                ", link='" + link + '\'' +
                ", hashtags=" + hashtags +
                ", location='" + location + '\'' +
                ", viewPolicy=" + viewPolicy +
                ", images=" + images +
                ", videos=" + videosPath +
                ", thumnails=" + thumnails +
                ", videoSizes=" + videoSizes +
                ", videoDurations=" + videoDurations +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel format is simply this field order. The Parcel constructor reads in exactly
        // this sequence, so a new field must go at the same position in both places, or every
        // later read gets shifted data.
        dest.writeString(this.id);
        dest.writeString(this.postId);
        // Stored as the byte 1 or 0 and read back with != 0.
        dest.writeByte(this.containCapture ? (byte) 1 : (byte) 0);
        // writeTypedList and writeStringList record a null list as a marker, and the create
        // methods on the read side turn it back into null.
        dest.writeTypedList(this.uploadTask);
        dest.writeStringList(this.imagePaths);
        dest.writeStringList(this.videosPath);
        dest.writeFloat(this.progress);
        // writeParcelable also records the class name. A null value is allowed and is read back as
        // null.
        dest.writeParcelable(this.tribesBean, flags);
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.backgroudPic);
        dest.writeString(this.link);
        dest.writeTypedList(this.hashtags);
        dest.writeParcelable(this.location, flags);
        dest.writeInt(this.viewPolicy);
        dest.writeTypedList(this.images);
        dest.writeStringList(this.videos);
        dest.writeStringList(this.thumnails);
        dest.writeList(this.videoSizes);
        dest.writeList(this.videoDurations);
        dest.writeString(this.tribeId);
        dest.writeParcelable(this.preSource, flags);
        dest.writeString(this.templateId);
        dest.writeString(this.isAnonymous);
        dest.writeInt(this.audience);
    }

    /**
     * Must read in the order writeToParcel writes.
     */
    public Post(Parcel in) {
        this.id = in.readString();
        this.postId = in.readString();
        this.containCapture = in.readByte() != 0;
        this.uploadTask = in.createTypedArrayList(UploadTask.CREATOR);
        this.imagePaths = in.createStringArrayList();
        this.videosPath = in.createStringArrayList();
        this.progress = in.readFloat();
        // Each readParcelable is given the class loader of the expected type so that Parcel can
        // load the recorded class.
        this.tribesBean = in.readParcelable(TribesBean.class.getClassLoader());
        this.type = in.readString();
        this.text = in.readString();
        this.backgroudPic = in.readString();
        this.link = in.readString();
        this.hashtags = in.createTypedArrayList(Hashtag.CREATOR);
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.viewPolicy = in.readInt();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.videos = in.createStringArrayList();
        this.thumnails = in.createStringArrayList();
        this.videoSizes = in.readArrayList(Long.class.getClassLoader());
        this.videoDurations = in.readArrayList(Long.class.getClassLoader());
        this.tribeId = in.readString();
        this.preSource = in.readParcelable(PreSource.class.getClassLoader());
        this.templateId = in.readString();
        this.isAnonymous = in.readString();
        this.audience = in.readInt();
    }

    /**
     * An image entry in the JSON body, with width and height kept as strings. It is parceled in
     * the order image, width, height.
     */
    public static class Image implements Parcelable {
        @Expose
        public String image;
        @Expose
        public String width;
        @Expose
        public String height;

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        public Image() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.width);
            dest.writeString(this.height);
        }

        public Image(Parcel in) {
            this.image = in.readString();
            this.width = in.readString();
            this.height = in.readString();
        }
    }

    public static class UploadTask implements Parcelable {
        public static final Creator<UploadTask> CREATOR = new Creator<UploadTask>() {
            public UploadTask createFromParcel(Parcel source) {
                return new UploadTask(source);
            }

            public UploadTask[] newArray(int size) {
                return new UploadTask[size];
            }
        };

        public String filePath;
        public float  progress;

        public UploadTask() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.filePath);
            dest.writeFloat(this.progress);
        }

        public UploadTask(Parcel in) {
            this.filePath = in.readString();
            this.progress = in.readFloat();
        }
    }

    /**
     * A tag inside the post. header is kept out of JSON but still parceled. The parcel order is
     * id, header, hashtag, name, start, length, type, bizType.
     */
    public static class Hashtag implements Parcelable {
        @Expose
        public String id;
        @Expose(deserialize = false, serialize = false)
        public String header;
        @Expose
        public String hashtag;
        @Expose
        public String name;
        @Expose
        public int    start;
        @Expose
        public int    length;
        @Expose
        public String type;
        @Expose
        public String bizType;

        public Hashtag() {

        }

        public static final Creator<Hashtag> CREATOR = new Creator<Hashtag>() {
            public Hashtag createFromParcel(Parcel source) {
                return new Hashtag(source);
            }

            public Hashtag[] newArray(int size) {
                return new Hashtag[size];
            }
        };

        /**
         * The hashtag field is printed under the label text, and type and bizType are left out.
         */
        @Override
        public String toString() {
            return "Hashtag{" +
                    "id='" + id + '\'' +
                    ", header='" + header + '\'' +
                    ", text='" + hashtag + '\'' +
                    ", name='" + name + '\'' +
                    ", start=" + start +
                    ", length=" + length +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Hashtag(Parcel) constructor below.
            dest.writeString(this.id);
            dest.writeString(this.header);
            dest.writeString(this.hashtag);
            dest.writeString(this.name);
            dest.writeInt(this.start);
            dest.writeInt(this.length);
            dest.writeString(this.type);
            dest.writeString(this.bizType);
        }

        public Hashtag(Parcel in) {
            this.id = in.readString();
            this.header = in.readString();
            this.hashtag = in.readString();
            this.name = in.readString();
            this.start = in.readInt();
            this.length = in.readInt();
            this.type = in.readString();
            this.bizType = in.readString();
        }
    }

    /**
     * Carries only an id and an int contentType, serialized to JSON and parceled in that order.
     */
    public static class PreSource implements Parcelable {

        public PreSource() {
        }

        @Expose
        public String id;
        @Expose
        public int    contentType;

        public static final Creator<PreSource> CREATOR = new Creator<PreSource>() {
            public PreSource createFromParcel(Parcel source) {
                return new PreSource(source);
            }

            public PreSource[] newArray(int size) {
                return new PreSource[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.contentType);
        }

        public PreSource(Parcel in) {
            this.id = in.readString();
            this.contentType = in.readInt();
        }
    }

    /**
     * A source-only lint check for values given to isAnonymous.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            ANONYMOUS_ENABLE,
            ANONYMOUS_DISABLE
    })
    public @interface AnonymousStatus {

    }

    /**
     * The two string codes that AnonymousStatus allows for isAnonymous.
     */
    public static final String ANONYMOUS_ENABLE   = "1";
    public static final String ANONYMOUS_DISABLE = "0";
}
