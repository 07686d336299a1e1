/*
 * The accept (action 0) and decline (action 1) buttons of a friend request row. Accepting sends
 * the friend request back to the requester and, once the server agrees, drops the row through
 * remove; declining drops the row at once.
 */
package listener

import android.view.View
import app.user.AddFriendCoroutine
import app.user.UserInfoService
import com.galviza.audiolive.common.data.BlockedUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionClickListener(
    private val info: BlockedUserInfo,
    private val remove: (BlockedUserInfo) -> Unit,
    @Suppress("UNUSED_PARAMETER") data: Any?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action != 0) {
            remove(info)
            return
        }
        val userId = info.userId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            UserInfoService.AddFriendCoroutine(userId, "", {}, { remove(info) }, true)
        }
    }
}
