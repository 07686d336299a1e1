/*
 * The listener that a video view gives its control overlay (PlayControlView.setListener): it hands
 * the overlay's progress updates and its show and hide events on to the ControlListener that the
 * video view holds, which may be null.
 */
package app.audio

import com.news.player.newplayer.BaseVideoView

class ControllerListener(private val videoView: BaseVideoView) {

    fun onProgressChanged(position: Long, duration: Long, bufferedPosition: Long) {
        videoView.listener?.onProgressChanged(position, duration, bufferedPosition)
    }

    fun onShow() {
        videoView.listener?.onShow()
    }

    fun onHide() {
        videoView.listener?.onHide()
    }
}
