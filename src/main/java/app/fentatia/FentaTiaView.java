/*
 * Floating-window content that shows a room's name and cover with a spinning progress icon. The
 * constructor inflates widget_float_room and looks up the three child views once. setRoomInfo
 * fills the name and cover, and visibility changes start or pause the spin.
 */
package app.fentatia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;

public class FentaTiaView extends FrameLayout {

    public TextView roomNameView;
    public ImageView coverView;
    public ImageView progressView;
    /**
     * Created lazily the first time the view becomes visible, then reused.
     */
    public ObjectAnimator rotateAnimator;

    public FentaTiaView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_float_room, this);
        roomNameView = findViewById(R.id.tv_room_name);
        coverView = findViewById(R.id.iv_cover);
        progressView = findViewById(R.id.ic_progress);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // spin the progress icon while shown, pause it otherwise
        if (visibility == VISIBLE) {
            if (rotateAnimator == null) {
                // With a single target value, the animator rotates from the current angle to 360°
                // over 5000 ms at a constant rate and repeats without end.
                rotateAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 360.0f);
                rotateAnimator.setDuration(5000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            // start() plays the animation again from its beginning; it does not resume a paused
            // one.
            rotateAnimator.start();
        } else {
            if (rotateAnimator != null) {
                rotateAnimator.pause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * roomInfo must be non-null. The cover image is loaded through GlideImageLoader.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        roomNameView.setText(roomInfo.roomName);
        GlideImageLoader.loadImageIntoView(coverView, roomInfo.roomCover);
    }

}
