/*
 * Receives the decoded URL of a video that VideoPlayerController asked ParseTaskManager to resolve
 * while the user waits for it: code 10000 plays the decoded URL, keyed by the requested one so the
 * saved position follows the request; any other code shows the load error on the attached view.
 */
package app.audio

import app.youtube.ResultCallback

class PreloadCallback(
    private val controller: VideoPlayerController,
    private val ua: String?,
    private val showStyle: String,
    private val uri: String,
) : ResultCallback {

    override fun onResult(code: Int, url: String?) {
        if (code == 10000 && !url.isNullOrEmpty()) {
            controller.startPlay(ua, showStyle, uri, url)
        } else {
            controller.videoViewRef?.get()?.getPlayViewListener()?.onError(0)
        }
    }
}
