/*
 * Stand-in for Matisse's PhotoMetadataUtils (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: a file size in megabytes, to one decimal.
 */
package media;

public final class MediaSizeUtils {
    private MediaSizeUtils() {
    }

    public static float sizeInMb(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}
