/*
 * Told by a video view that the user asked to play the current video again from its start.
 */
package app.audio

interface PlayCallback {
    fun resume()
}
