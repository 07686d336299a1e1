/*
 * The listener that a video view gives its control overlay (PlayControlView.setListener): it hands
 * the overlay's progress updates and its show and hide events on to the ControlListener that the
 * video view holds, which may be null, and treats the overlay's back button as the view's own.
 */
package app.audio

import com.news.player.newplayer.BaseVideoView
import playerview.PlayControlView

class ControllerListener(private val videoView: BaseVideoView) : PlayControlView.PlayControlEvents {

    override fun onBackClick() {
        // The same branch as the view's back buttons: leave full screen, else go back.
        videoView.onClick(videoView.controller?.backButton)
    }

    override fun onControllerTap() {
        // The touch goes on to the player view, which shows or hides the controls itself.
    }

    override fun onProgressChanged(position: Long, duration: Long, bufferedPosition: Long) {
        videoView.listener?.onProgressChanged(position, duration, bufferedPosition)
    }

    override fun onShow() {
        videoView.listener?.onShow()
    }

    override fun onHide() {
        videoView.listener?.onHide()
    }
}
