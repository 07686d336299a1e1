/*
 * Watches system volume-change broadcasts for the music stream and keeps muting in step with it.
 * When that stream reaches zero, AudioMuteManager and the PlayerManager singleton are switched to
 * muted; otherwise both are unmuted. The inner receiver reads the outer monitor's
 * application-context AudioManager, so each receiver is tied to a constructed monitor.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.audio.AudioMuteManager;

/**
 * Handles audio volume monitoring.
 */
public class AudioVolumeMonitor {

    public Context context;
    public VolumeChangeReceiver volumeReceiver;
    public AudioManager audioManager;

    public AudioVolumeMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public class VolumeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    // A missing AudioManager yields -1, which falls into the unmuted branch rather
                    // than the zero-volume one.
                    int currentVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
                    if (currentVolume == 0) {
                        AudioMuteManager.applyMute(true, false);
                        // PlayerManager.setSoundEnabled forwards its flag to setMuted, so true
                        // here mutes the player.
                        PlayerManager.getInstance(context).setSoundEnabled(true);
                    } else {
                        AudioMuteManager.applyMute(false, false);
                        PlayerManager.getInstance(context).setSoundEnabled(false);
                    }
                }
            }
        }
    }
}
