/*
 * Stand-in for the TRTC engine's background-music player (TXAudioEffectManager, played by the
 * native audio engine, which is not in this build): each music id plays its file through
 * Android's MediaPlayer on this device, telling its observer of the start, the progress each
 * second and the end. The voice effects act on the microphone's sound, which there is none of
 * here: they change nothing.
 */
package com.tencent.trtcvoiceroom.model;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.HashMap;
import java.util.Map;

public class MusicPlayer implements TXAudioEffectManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Runnable> progressTasks = new HashMap<>();

    @Override
    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        observers.put(id, observer);
    }

    /** Plays the file; the observer (which may be set just after) hears the start or the error. */
    @Override
    public boolean startPlayMusic(AudioMusicParam param) {
        int id = param.id;
        stopPlayMusic(id);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(param.path);
            player.prepare();
        } catch (Exception e) {
            player.release();
            handler.post(() -> {
                if (observers.get(id) != null) {
                    observers.get(id).onStart(id, -1);
                }
            });
            return false;
        }
        player.setOnCompletionListener(done -> {
            stopPlayMusic(id);
            if (observers.get(id) != null) {
                observers.get(id).onComplete(id, 0);
            }
        });
        players.put(id, player);
        player.start();
        Runnable progress = new Runnable() {
            @Override
            public void run() {
                if (observers.get(id) != null && player.isPlaying()) {
                    observers.get(id).onPlayProgress(id, player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, 1000L);
            }
        };
        progressTasks.put(id, progress);
        handler.post(() -> {
            if (observers.get(id) != null) {
                observers.get(id).onStart(id, 0);
            }
        });
        handler.post(progress);
        return true;
    }

    @Override
    public void stopPlayMusic(int id) {
        Runnable progress = progressTasks.remove(id);
        if (progress != null) {
            handler.removeCallbacks(progress);
        }
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void pausePlayMusic(int id) {
        if (players.get(id) != null) {
            players.get(id).pause();
        }
    }

    @Override
    public void resumePlayMusic(int id) {
        if (players.get(id) != null) {
            players.get(id).start();
        }
    }

    @Override
    public void setMusicPlayoutVolume(int id, int volume) {
        if (players.get(id) != null) {
            players.get(id).setVolume(volume / 100f, volume / 100f);
        }
    }

    @Override
    public long getMusicCurrentPosInMS(int id) {
        return players.get(id) != null ? players.get(id).getCurrentPosition() : -1;
    }

    /** The file's length, or -1 when it can't be read. */
    @Override
    public long getMusicDurationInMS(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            return -1;
        } finally {
            player.release();
        }
    }

    @Override
    public void seekMusicToPosInMS(int id, int position) {
        if (players.get(id) != null) {
            players.get(id).seekTo(position);
        }
    }

    @Override
    public void setAllMusicVolume(int volume) {
        for (int id : players.keySet()) {
            setMusicPlayoutVolume(id, volume);
        }
    }

    /** The music reaches no remote listener without the engine: only local playout counts. */
    @Override
    public void setMusicPublishVolume(int id, int volume) {
    }

    @Override
    public void enableVoiceEarMonitor(boolean enable) {
    }

    @Override
    public void setVoiceEarMonitorVolume(int volume) {
    }

    @Override
    public void setVoiceReverbType(TXVoiceReverbType type) {
    }

    @Override
    public void setVoiceChangerType(TXVoiceChangerType type) {
    }

    @Override
    public void setVoiceCaptureVolume(int volume) {
    }

    @Override
    public void setVoicePitch(double pitch) {
    }

    @Override
    public void setMusicPitch(int id, float pitch) {
    }

    @Override
    public void setMusicSpeedRate(int id, float rate) {
    }

    @Override
    public void setMusicScratchSpeedRate(int id, float rate) {
    }

    @Override
    public void setPreloadObserver(TXMusicPreloadObserver observer) {
    }

    @Override
    public boolean preloadMusic(AudioMusicParam param) {
        return false;
    }

    @Override
    public int getMusicTrackCount(int id) {
        return players.get(id) != null ? 1 : 0;
    }

    @Override
    public void setMusicTrack(int id, int track) {
    }
}
