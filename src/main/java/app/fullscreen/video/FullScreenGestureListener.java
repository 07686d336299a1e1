/*
 * Turns gestures on a full-screen video item into actions. A double tap plays a heart animation at
 * the touch point and may click the like button. A confirmed single tap toggles playback and
 * records the paused state on the holder. The holder supplies the views, player and state for
 * both.
 */
package app.fullscreen.video;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.like.LikeButton;

import likeanim.HeartAnimator;

public class FullScreenGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final FullScreenVideoHolder holder;

    public FullScreenGestureListener(FullScreenVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Log.e("GestureDetector","onDown " + e.getAction());
        // Returning true marks the down event handled, so the touch listener feeding this detector
        // keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.e("GestureDetector","onDoubleTap " + e.getAction());
        HeartAnimator.play(e,
                (ViewGroup) holder.itemView);
        LikeButton likeButton = holder.binding.likeButton;
        if(!likeButton.j) {
            likeButton.onClick(likeButton);
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Log.e("GestureDetector","onSingleTapConfirmed " + e.getAction());
        if (holder.binding.videoView.isCurrentPlayer()) {
            holder.binding.videoView.getPlayer().videoPlayer.pause();
            holder.scheduleHint(true, true);
        } else {
            holder.binding.videoView.startPlayback();
            // Resuming also sets the static autoplay flag on FullScreenVideoActivity, which is
            // shared by every holder.
            FullScreenVideoActivity.sAutoPlay = true;
            holder.scheduleHint(false, true);
        }
        return true;
    }
}
