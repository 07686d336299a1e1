/*
 * Stand-in for Matisse's MimeType (com.zhihu.matisse, the image picker, which no registry serves)
 * under the code's name: the picture and video types the picker can offer, each with its MIME type
 * name, and the sets of them the launchers ask for.
 */
package picker;

import java.util.EnumSet;
import java.util.Set;

public enum MatisseMimeTypes {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    public final String mimeTypeName;

    MatisseMimeTypes(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MatisseMimeTypes> allMimeTypes() {
        return EnumSet.allOf(MatisseMimeTypes.class);
    }

    public static Set<MatisseMimeTypes> imageTypes() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MatisseMimeTypes> videoTypes() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
