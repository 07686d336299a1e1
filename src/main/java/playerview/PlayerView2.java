/*
 * The feed video player's view: ExoPlayer's PlayerView, whose controller (exo_controller in its
 * layout) is a PlayControlView, with the few calls the video views add to it.
 */
package playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerView2 extends PlayerView {

    public PlayerView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public PlayControlView getPlayControlView() {
        View controller = findViewById(R.id.exo_controller);
        return controller instanceof PlayControlView ? (PlayControlView) controller : null;
    }

    /** Shows or hides the controller's time bar. */
    public void setShowTimeBar(boolean show) {
        PlayControlView controller = getPlayControlView();
        View timeBar = controller == null ? null : controller.getTimeBar();
        if (timeBar != null) {
            timeBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showControlView() {
        showController();
    }

    public void refreshControlView() {
        PlayControlView controller = getPlayControlView();
        if (controller != null) {
            controller.refresh();
        }
    }
}
