/*
 * What the video player tells the view that shows it: state changes, loading and errors, the end
 * of playback and the controller's visibility. A view overrides the events it shows; the others
 * change nothing.
 */
package app.audio

interface PlayViewCallback {
    fun onPlayerStateChanged(playbackState: Int) {}

    fun onReset() {}

    fun onPlayEnd(reason: Int) {}

    fun onFullScreenChanged(isFullScreenModel: Boolean) {}

    fun onControllerVisibilityChanged(visibility: Int) {}

    fun onControllerHidden(reason: Int) {}

    fun onLoading(progress: Int) {}

    fun onError(errorCode: Int) {}

    fun onNoNetwork() {}

    fun showMobileDataTip(show: Boolean) {}
}
