/*
 * Adjusts the live activity's title line limit as its MotionLayout transition moves. YouTube
 * videos always get two lines; otherwise the title is capped at two lines once progress passes 0.2
 * and unlimited below that.
 */
package app.callback2;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import com.fentedex.news.lorvazo.LorvaZoActivity;

public class TitleCollapseListener extends TransitionAdapter {
    public final LorvaZoActivity activity;

    public TitleCollapseListener(LorvaZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        super.onTransitionChange(motionLayout, startId, endId, progress);
        if (this.activity.isYoutubeVideo) {
            // getMaxLines is checked first to avoid calling setMaxLines, which requests a new
            // layout, on every frame of the transition.
            if (this.activity.titleText.getMaxLines() != 2) {
                this.activity.titleText.setMaxLines(2);
            }
        } else {
            // For example, progress 0.15 leaves the title unlimited and 0.3 caps it at two lines;
            // exactly 0.2 counts as unlimited.
            if (progress > 0.2F) {
                if (this.activity.titleText.getMaxLines() != 2) {
                    this.activity.titleText.setMaxLines(2);
                }
            } else {
                if (this.activity.titleText.getMaxLines() != Integer.MAX_VALUE) {
                    this.activity.titleText.setMaxLines(Integer.MAX_VALUE);
                }
            }
        }
    }
}
