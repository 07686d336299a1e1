/*
 * Flips the add-user permission on the server based on the fragment's current badgeCount, then
 * stores the value the server returns back in badgeCount.
 */
package app.userlink

import androidx.lifecycle.MutableLiveData
import com.melnorix.user.net.IUserApi
import com.melnorix.user.ui.setting.SettingFragment
import com.galviza.audiolive.common.data.ResponseEntity
import network.RetrofitHolder

class ChangeUserPermission(val fragment: SettingFragment) {
    suspend operator fun invoke() {
        val resp: ResponseEntity<Int>? = try {
            // Example: badgeCount 0 sends "1", 3 sends "2", and null sends "0".
            RetrofitHolder.createService(IUserApi::class.java).updateAddUserPermission(
                // 当前值的最低位取反，为空时按 1 处理
                mapOf("permissionValue" to ((fragment.badgeCount.value ?: 1) xor 1).toString())
            )
        } catch (e: Exception) {
            // Any exception turns into a null response, so a failure leaves badgeCount unchanged.
            null
        }
        // The cast requires badgeCount to be a MutableLiveData, and setting value must happen on
        // the main thread.
        if (resp?.isSuccess() == true) {
            (fragment.badgeCount as MutableLiveData<Int?>).value = resp.body
        }
    }
}
