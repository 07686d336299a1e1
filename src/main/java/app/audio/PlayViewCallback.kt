/*
 * What the video player tells the view that shows it: loading, playing, the end of playback,
 * errors, no network and the mobile-data tip. The view implements the six first-listed names (the
 * load error panel, the blank error message, the release at the end, the network hint, the
 * playing hint and the loading panel); the player calls the event names below them, which hand
 * each event to the one that shows it. A view overrides the events it shows; the others change
 * nothing.
 */
package app.audio

interface PlayViewCallback {
    fun onPlayerStateChanged(playbackState: Int) {}

    fun onReset() {}

    fun onPlayEnd(reason: Int) {}

    fun onFullScreenChanged(isFullScreenModel: Boolean) {}

    fun onControllerVisibilityChanged(visibility: Int) {}

    fun onControllerHidden(reason: Int) {}

    fun onLoading(progress: Int) = onControllerHidden(progress)

    fun onPlaying(state: Int) = onControllerVisibilityChanged(state)

    fun onComplete(state: Int) = onPlayEnd(state)

    fun onError(errorCode: Int) = onPlayerStateChanged(errorCode)

    fun onNoNetwork() = onReset()

    fun showMobileDataTip(show: Boolean) = onFullScreenChanged(show)
}
