/*
 * The size of the video that a player has prepared, as the alpha video player asks for it to
 * scale its view.
 */
package view.scale;

public final class TrackInfo {
    public final int videoWidth;
    public final int videoHeight;

    public TrackInfo(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
