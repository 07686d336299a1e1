/*
 * Keeps the app-wide user in step with the profile that the "me" page loads: each profile that
 * arrives becomes the current user (without reloading the points).
 */
package loader

import androidx.lifecycle.Observer
import app.user.UserInfoService
import com.galviza.audiolive.common.data.UserInfo

object DownloadDaoImpl {
    @JvmField
    val userInfoObserver: Observer<UserInfo> = Observer { userInfo ->
        if (userInfo != null) {
            UserInfoService.updateUserInfo(userInfo, false)
        }
    }
}
