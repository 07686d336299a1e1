/*
 * Manages a background-music playlist played through the TRTC voice room's audio effect manager,
 * always on music id 1. It publishes the list, current track, progress, play mode, play state,
 * volume and mute as LiveData. On creation it loads the saved list from shared preferences, drops
 * entries whose files are gone, and appends the rest on the main thread. appendMusic skips tracks
 * whose musicId is already listed and persists the result. Every play-state change rebuilds the
 * list's isPlaying flags. Player callbacks post progress and advance on completion, and any
 * TimeEvent on the RxBus stops playback.
 */
package com.galviza.func.lantaren.ui.room.music

import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.framework.base.FwApp
import event.TimeEvent
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model3.MusicData
import app.callback3.ReportHelper
import app.support.SharedPrefsHelper
import app.util5.MainThreadTransformer
import app.util5.RxBus

class RoomMusicViewModel : ViewModel(), TXAudioEffectManager.TXMusicPlayObserver {
    @JvmField val musicListLiveData = MutableLiveData<List<MusicData>>()

    @JvmField val currentMusicLiveData = MutableLiveData<MusicData?>()

    @JvmField val progressLiveData = MutableLiveData<Pair<Long, Long>>()

    /**
     * 当前播放模式
     * 0 : 顺序播放; 1 : 随机播放
     */
    @JvmField val playModeLiveData = MutableLiveData(0)

    // -1: stopped, 1: playing, 2: paused
    @JvmField var playStateLiveData = MutableLiveData(-1)

    @JvmField var muteLiveData = MutableLiveData(false)

    @JvmField var volumeLiveData = MutableLiveData(100)

    /**
     * The last non-zero volume given to setVolume. Setting 0 leaves it unchanged.
     */
    var lastVolume = 100

    /**
     * Index into musicListLiveData.value of the track to play. playCurrent does nothing when it is
     * out of range.
     */
    @JvmField var currentIndex = 0

    val isPlaying: Boolean
        get() = playStateLiveData.value == 1

    /**
     * Looked up from the shared TRTCVoiceRoom on each access. When it is null, every ?. call here
     * is skipped.
     */
    val audioEffectManager: TXAudioEffectManager?
        get() = TRTCVoiceRoom.sharedInstance(FwApp.appContext).audioEffectManager

    val disposables = CompositeDisposable()

    init {
        // volumeLiveData starts at 100, so the !! cannot fail here.
        lastVolume = volumeLiveData.value!!
        disposables.add(
            RxBus.SingletonHolder.INSTANCE.observeEvents(TimeEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe { stopPlay() }
        )
        // refresh the playing flag of the list entries whenever the play state changes
        playStateLiveData.observeForever { updateMusicList(musicListLiveData.value) }
        viewModelScope.launch(Dispatchers.IO) {
            val musicListJson = SharedPrefsHelper.getInstance("music_list").prefs.getString("music_list", "")
            val type = object : TypeToken<List<MusicData>>() {}.type
            val storedMusicList = Gson().fromJson<List<MusicData>>(musicListJson, type)
            // A null parse result leaves the list untouched.
            if (storedMusicList != null) {
                val list = mutableListOf<MusicData>()
                storedMusicList.forEach {
                    // Tracks whose file no longer exists on disk are dropped before display.
                    if (File(it.path).exists()) {
                        list.add(it)
                    }
                }
                // appendMusic sets LiveData values directly and calls the @UiThread
                // setCurrentMusic, so it must run on Main.
                launch(Dispatchers.Main) {
                    appendMusic(*list.toTypedArray())
                }
            }
        }

    }




    // 開始播放
    @UiThread
    fun playCurrent() {
        val currentMusic = musicListLiveData.value?.getOrNull(currentIndex) ?: return
        if (!TextUtils.isEmpty(currentMusic.path)) {
            // Every call in this class uses music id 1, so starting a track replaces whatever was
            // playing under that id.
            val param = TXAudioEffectManager.AudioMusicParam(1, currentMusic.path)
            param.publish = true // 是否要把伴奏传到远端
            audioEffectManager?.startPlayMusic(param)
            // Re-applies the stored volume to the newly started track.
            setVolume(volumeLiveData.value!!)
            audioEffectManager?.setMusicObserver(1, this)
            setCurrentMusic(currentMusic)
            // postValue means isPlaying is still false when setCurrentMusic rebuilds the list just
            // above. The playStateLiveData observer then rebuilds it again with the playing flag.
            playStateLiveData.postValue(1)
        }
    }

    // 暂停播放
    fun pausePlay() {
        audioEffectManager?.pausePlayMusic(1)
        playStateLiveData.postValue(2)
    }

    // 恢复播放
    fun resumePlay() {
        audioEffectManager?.resumePlayMusic(1)
        playStateLiveData.postValue(1)
    }

    // 停止播放
    @UiThread
    fun stopPlay() {
        audioEffectManager?.stopPlayMusic(1)
        playStateLiveData.postValue(-1)
        currentMusicLiveData.value = null
        // Posts (-1, -1) progress, the same marker setCurrentMusic(null) sends for no track.
        onPlayProgress(1, -1, -1)
    }

    // 下一首
    fun playNext() {
        val list = musicListLiveData.value
        if (list.isNullOrEmpty()) return
        when (playModeLiveData.value) {
            0 -> {
                // In mode 0 the index wraps around. With 4 tracks and currentIndex 3, the next
                // index is 0.
                currentIndex = (currentIndex + 1) % list.size
            }
            else -> {
                var rand = LOG_CONFIG.nextInt(list.size)
                // Random mode redraws until the index differs from the current one. With a single
                // track the loop is skipped and index 0 plays again.
                while (list.size > 1 && rand == currentIndex) {
                    rand = LOG_CONFIG.nextInt(list.size)
                }
                currentIndex = rand
            }
        }
        playCurrent()
    }



    fun setVolume(vol: Int) {
        // The same volume goes to both the remote audience and local playout.
        audioEffectManager?.setMusicPublishVolume(1, vol)
        audioEffectManager?.setMusicPlayoutVolume(1, vol)
        volumeLiveData.postValue(vol)
        // For example, setVolume(0) posts mute true and keeps lastVolume at its earlier value,
        // such as 60.
        muteLiveData.postValue(if (vol == 0) true else false)
        if (vol > 0)  lastVolume = vol
    }

    fun storeMusicList(musicList: List<MusicData>) {
        viewModelScope.launch(Dispatchers.IO) {
            val musicListStr = Gson().toJson(musicList)
            SharedPrefsHelper.getInstance("music_list")
                .putString("music_list", musicListStr, true)
        }
    }

    @UiThread
    fun setCurrentMusic(music: MusicData?) {
        currentMusicLiveData.value = music
        if (music == null) {
            onPlayProgress(1, -1, -1)
        } else {
            // Progress starts at 0 with the file's duration, or 0 when there is no audio manager.
            onPlayProgress(1, 0, audioEffectManager?.getMusicDurationInMS(music.path) ?: 0L)
        }
        updateMusicList(musicListLiveData.value)
    }

    /**
     * Copies each entry, setting isPlaying only on the one whose musicId matches the current track
     * and only while the state is 1. The assignment to value requires the main thread.
     */
    fun updateMusicList(list: List<MusicData>?) {
        val result = (list ?: emptyList()).map {
            MusicData(it.musicId, it.name, it.path, it.pendingDelete,
            it.musicId == currentMusicLiveData.value?.musicId && isPlaying
            )
        }
        musicListLiveData.value = result

    }


    override fun onComplete(code: Int, name: Int) {
        ReportHelper.newReport("onComplete").extra(code.toString()).extra1(name.toString()).refer("music_list").send()
        // Advances according to the play mode when a track finishes.
        playNext()
    }

    override fun onPlayProgress(code: Int, curPtsMS: Long, durationMS: Long) {
        progressLiveData.postValue(Pair(curPtsMS, durationMS))
    }

    override fun onStart(code: Int, name: Int) {
        ReportHelper.newReport("onStart").extra(code.toString()).extra1(name.toString()).refer("music_list").send()
    }



    fun appendMusic(vararg musicItems: MusicData) {
        val originList = musicListLiveData.value ?: emptyList<MusicData>()
        val newItems = listOf(*musicItems).filterNot { item -> originList.any { it.musicId == item.musicId } }
        val needAddToListItems = listOf(*musicItems).filter { item -> originList.any { it.musicId == item.musicId } }
        viewModelScope.launch(Dispatchers.IO) {
            needAddToListItems.size
        }
        if (newItems.isNotEmpty()) {
            val list = originList.toMutableList()
            list.addAll(newItems)
            if (currentMusicLiveData.value == null) {
                setCurrentMusic(list.getOrNull(currentIndex))
            }
            updateMusicList(list)
            storeMusicList(list)
        }
    }

    companion object {
        private val LOG_CONFIG = Random.Default
    }
}
