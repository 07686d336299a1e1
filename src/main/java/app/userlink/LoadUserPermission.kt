/*
 * Fetches the current add-user permission from the server and publishes it in the fragment's
 * badgeCount.
 */
package app.userlink

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import com.melnorix.user.net.IUserApi
import com.melnorix.user.ui.setting.SettingFragment
import com.galviza.audiolive.common.data.ResponseEntity
import network.RetrofitHolder

class LoadUserPermission(
    val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the settings screen as a coroutine block (scope unused). */
    override suspend fun invoke(scope: CoroutineScope) {
        val resp: ResponseEntity<Int>? = try {
            RetrofitHolder.createService(IUserApi::class.java).getAddUserPermission()
        } catch (e: Exception) {
            // A thrown exception or a non-success response leaves badgeCount as it was, and no
            // error is shown.
            null
        }
        // On success, the response body is written to badgeCount as is.
        if (resp?.isSuccess() == true) {
            (fragment.badgeCount as MutableLiveData<Int?>).value = resp.body
        }
    }
}
