/*
 * The size of a gift video (AlphaPlayer's VideoInfo): its width and height, in pixels.
 */
package ci;

public final class VideoInfo {
    public final int videoWidth;
    public final int videoHeight;

    public VideoInfo(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
