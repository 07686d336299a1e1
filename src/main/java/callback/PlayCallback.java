/*
 * Told by a video view that the user asked to play the video again.
 */
package callback;

public interface PlayCallback {
    void replay();
}
