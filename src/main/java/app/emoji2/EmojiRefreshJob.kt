/*
 * Refreshes the emoji groups from the server. It posts 0 to statusLiveData while loading, 1 on
 * success, and -1 on failure or exception. On success the group list is replaced, saved as JSON in
 * the "sp_init" preferences, and then refreshGroups is called.
 */
package app.emoji2

import android.util.Log
import app.support.GsonUtils
import app.support.SharedPrefsHelper
import com.galviza.audiolive.common.emoji.EmojiViewModel
import com.galviza.audiolive.common.network.IApi
import network.RetrofitHolder

class EmojiRefreshJob(private val viewModel: EmojiViewModel) {
    suspend fun run() {
        viewModel.statusLiveData.postValue(0)
        try {
            val emojiData = RetrofitHolder.createService(IApi::class.java).getEmojiByType(null)
            if (emojiData.isSuccess) {
                // A successful response with a null body throws here and lands in the catch block,
                // which posts -1.
                val data = emojiData.body!!
                viewModel.emojiGroups.clear()
                viewModel.emojiGroups.addAll(data)
                SharedPrefsHelper.getInstance("sp_init").putString3(
                    "emoji_remote_list", GsonUtils.toJson3(viewModel.emojiGroups), false
                )
                viewModel.postGroups()
                viewModel.statusLiveData.postValue(1)
            } else
                viewModel.statusLiveData.postValue(-1)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("EmojiViewModel", "refreshEmoji error: ".plus(e.message))
            viewModel.statusLiveData.postValue(-1)
        }
    }
}
