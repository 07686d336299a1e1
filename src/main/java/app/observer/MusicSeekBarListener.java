/*
 * Reacts to the music progress bar. When a drag starts it shows the time under the thumb. When a
 * position change arrives with fromTouch false, it reports a seek, moves the playing music through
 * the view model's TXAudioEffectManager, and updates the bar and time label. Drag end does
 * nothing.
 */
package app.observer;

import android.widget.TextView;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.func.lantaren.ui.widget.Positionable;

import app.callback3.ReportHelper;

public final class MusicSeekBarListener implements Positionable.Listener {

    public final MusicPlayerFragment musicFragment;

    public MusicSeekBarListener(MusicPlayerFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onDragStarted(Positionable bar, long progress) {
        TextView textView = musicFragment.getBinding().tvCurrentTime;
        textView.setText(musicFragment.formatTime(musicFragment.formatBuilder, musicFragment.formatter, progress));
    }

    @Override
    public void onPositionChanged(Positionable bar, long progress, boolean fromTouch) {
        if(!fromTouch){
            ReportHelper.newReport("seek")
                    .refer(musicFragment.tag)
                    .send();
            TXAudioEffectManager audioEffectManager = musicFragment.getViewModel().getAudioEffectManager();
            if (audioEffectManager != null) {
                // Music id 1 is moved, and progress is cast to int, so positions above
                // Integer.MAX_VALUE milliseconds would wrap. With no manager the seek is skipped,
                // but the bar and label below still change.
                audioEffectManager.seekMusicToPosInMS(1, (int) progress);
            }
            bar.setPosition(progress);
            TextView textView = musicFragment.getBinding().tvCurrentTime;
            textView.setText(musicFragment.formatTime(musicFragment.formatBuilder, musicFragment.formatter, progress));
        }
    }

    @Override
    public void onDragEnded(Positionable bar, long progress) {
        // noop
    }
}
