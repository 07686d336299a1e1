/*
 * Loops the preview: each time the fragment's SXTemplatePlayer reports that it has finished, it is
 * started again, and progress updates are ignored.
 */
package app.ui.action;

import com.news.publication.ui.template.RealtimePreviewFragment;
import com.quaveren.sxvideoengine.SXTemplatePlayer;

public final class TemplatePlayerListener implements SXTemplatePlayer.PlayStateListener {
    public final RealtimePreviewFragment fragment;

    @Override
    public void onProgressChanged(int progress) {
    }

    public TemplatePlayerListener(RealtimePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        SXTemplatePlayer player = this.fragment.player;
        // If the fragment has no player, playback stops after one pass.
        if (player != null) {
            player.start();
        }
    }
}
