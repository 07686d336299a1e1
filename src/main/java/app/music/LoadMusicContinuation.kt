/*
 * Turns a picked content Uri into a MusicData entry and appends it to the room music view model.
 * The name and path are resolved on the IO dispatcher, and control returns to the caller's context
 * before appending. When no real path resolves, nothing is appended.
 */
package app.music

import android.net.Uri
import app.model3.MusicData
import app.support.UriFiles
import com.blankj.utilcode.util.UriUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LoadMusicContinuation(
    private val model: RoomMusicViewModel,
    private val musicUri: Uri,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Resolving the file name and path touches the content resolver, so it runs off the main thread.
        val music = withContext(Dispatchers.IO) {
            val fileName = UriFiles.getFileName(FwApp.appContext, musicUri)
            val realPath = UriUtils.uri2File(musicUri)?.absolutePath
            if (realPath == null) {
                null
            } else {
                // The id is the Uri's hashCode, so picking the same Uri twice gives entries with
                // equal ids.
                MusicData(musicUri.hashCode(), fileName, realPath, false, false)
            }
        }
        if (music != null) {
            model.appendMusic(music)
        }
    }
}
