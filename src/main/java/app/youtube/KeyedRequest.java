/*
 * A pending decode, known by the key (the video URL) it was started for.
 */
package app.youtube;

public interface KeyedRequest {
    String getKey();
}
