/*
 * Keeps an app-wide mute flag for music playback and combines it with the system music stream
 * volume. isMuted reports muted when the flag is set or the stream is at zero. applyMute stores
 * the requested state in one of two saved slots picked by the useSavedState field, may raise a
 * silent stream, and publishes a VisibilityEvent. toggleMute flips whatever isMuted reports, then
 * writes the result again into the slot picked by its own argument, so one call can fill both
 * slots when the argument and the field differ.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import app.event.VisibilityEvent
import app.util9.EventBus
import com.fentedex.common.BaseApp

object AudioMuteManager {

    @JvmField
    var savedUnmuted = true
    @JvmField
    var savedMuted = false
    @JvmField
    var muted = true
    @JvmField
    var useSavedState  = false

    @JvmStatic
    fun isMuted() : Boolean {
        val audioManager: AudioManager =
            BaseApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // A zero stream counts as muted even with the flag clear, so toggleMute will unmute in
        // that case.
        return muted || streamVolume == 0
    }

    @JvmStatic
    fun applyMute(muted: Boolean, adjustWhenUnmuted : Boolean) {
        val audioManager: AudioManager =
            BaseApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if(useSavedState) {
            savedMuted = muted
        } else {
            savedUnmuted = muted
        }

        AudioMuteManager.muted = muted
        // Unmuting with the stream at zero would stay silent, so raise it to a tenth of the maximum.
        if (!muted && streamVolume == 0 && adjustWhenUnmuted) {
            // The target truncates toward zero: a maximum of 15 gives 1, but a maximum of 7 gives
            // 0.7, which becomes 0.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (streamMaxVolume * 0.10f).toInt(), AudioManager.FLAG_PLAY_SOUND)
        }
        // Subscribers get the requested flag, not whether the stream is audible.
        EventBus.Holder.INSTANCE.subject.onNext(VisibilityEvent(muted))
    }

    @JvmStatic
    fun toggleMute(useSavedState : Boolean) {
        if (isMuted()) {
            applyMute(false, true)
        } else {
            applyMute(true, true)
        }
        if(useSavedState) {
            savedMuted = muted
        } else {
            savedUnmuted = muted
        }
    }

}
