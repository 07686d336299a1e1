/*
 * Receives the outcome of one video-URL decode: code 10000 with the playable URL, or another code
 * (10006: the decoder page was not ready, 10001: the script gave no URL) with null.
 */
package app.youtube;

public interface ResultCallback {
    void onResult(int code, String url);
}
