/*
 * Keeps the signed-in session in memory and mirrors each part into the "user_info_sp" preferences
 * so a new process can rebuild it. The profile, access token and user id live in LiveData, and the
 * third-party token lives in a plain field. Getters call restoreLoginState only when their
 * in-memory value is missing; that method reads preferences and sends the stored profile through
 * updateUserInfo. Setters and logout change memory and preferences together and announce login or
 * logout over RxBus and broadcasts. Follow, unfriend and third-party login requests run in
 * GlobalScope coroutines, send analytics reports and return results through callbacks on the main
 * thread.
 */
package app.user

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.annotation.UiThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.LoginService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.IUserCommonApi
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util5.RxBus
import app.util5.ServiceLocator
import app.util5.ToastUtils
import app.support.GsonUtils
import app.support.SharedPrefsHelper
import app.gameconfig.CountryCodeHelper
import app.util6.AppUtils
import app.activity.ActivityStack
import app.userstats.MePointStore
import login3.ActionCallback
import login3.TouristLogin
import analytics.EventLogger
import network.RetrofitHolder
import com.fentedex.news.activity.RouterHelper
import events.FriendEvent
import events.FollowEvent
import event.LoginEvent
import event.LogoutEvent
import java.util.UUID

object UserInfoService {
    /**
     * An empty string means no token, and getThirdToken then reloads from preferences.
     */
    private var thirdToken: String = ""

    /**
     * Public so callers can observe it; logout sets it to null.
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()
    private val tokenLiveData = MutableLiveData<String>()

    /**
     * Written by restoreLoginState and setUserId, with setValue on the main thread and postValue
     * elsewhere.
     */
    val userIdLiveData = MutableLiveData<String>()

    /**
     * observeForever keeps the observer until removeObserver is called with it, and LiveData
     * rejects the call off the main thread.
     */
    @UiThread
    fun observeUserInfo(obs: Observer<in UserInfo>) {
        userInfoLiveData.observeForever(obs)
    }

    /**
     * Copied from the last profile given to updateUserInfo; null until one arrives.
     */
    var country: String? = null

    /**
     * Filled in by the background request in updateUserInfo; null if that request fails or was
     * never made.
     */
    var superAdminPowers: List<Int>? = null

    /**
     * Only a missing in-memory profile triggers a reload. If the reload runs off the main thread,
     * updateUserInfo posts the value, so this call can still return null and the profile arrives
     * later.
     */
    fun getUserInfo(): UserInfo? {
        if (userInfoLiveData.value == null) {
            restoreLoginState()
        }
        return userInfoLiveData.value
    }

    @UiThread
    fun restoreLoginState() {
        // All four reads use the same preferences file with "" as the default, so a missing key
        // restores as "" rather than null.
        val UserStr =
            SharedPrefsHelper.getInstance("user_info_sp").preferences.getString(
                "USER_INFO_STR_USER",
                ""
            )
        val Token =
            SharedPrefsHelper.getInstance("user_info_sp").preferences.getString(
                "USER_INFO_STR_TOKEN",
                ""
            )
        val UserId =
            SharedPrefsHelper.getInstance("user_info_sp").preferences.getString(
                "USER_INFO_STR_ID",
                ""
            )

        thirdToken =
            SharedPrefsHelper.getInstance("user_info_sp").preferences.getString(
                "USER_INFO_STR_THIRDTOKEN",
                ""
            ) ?: ""
        "tt_tourist_automaticLogin init："+thirdToken

        // Compares thread ids to choose setValue, which is synchronous and main-thread only, or
        // postValue, which defers to the main thread; the setters repeat this pattern.
        if (Thread.currentThread().id == Looper.getMainLooper().getThread().id) {
            // The token becomes "" rather than null, so later getToken calls on the main thread
            // stop reloading even when no token is stored.
            tokenLiveData.setValue(Token);
            userIdLiveData.setValue(UserId);
        } else {
            tokenLiveData.postValue(Token);
            userIdLiveData.postValue(UserId);
        }
        // An empty stored profile means logged out; a parse that gives null leaves the in-memory
        // profile unchanged.
        if (!UserStr.isNullOrEmpty()) {
            val userInfo: UserInfo? = GsonUtils.fromJson2(UserStr, UserInfo::class.java)
            if (userInfo != null) {
                // false skips the follower and visitor count checks when restoring.
                updateUserInfo(userInfo, false)
            }
        }
    }

    /**
     * Returns null only before any value is set, for example when the restore just posted its
     * value from a background thread.
     */
    fun getToken(): String? {
        if (tokenLiveData.value == null) {
            restoreLoginState()
        }
        return tokenLiveData.value
    }

    /**
     * While the token is empty, every call reads preferences again.
     */
    fun getThirdToken(): String {
        if (TextUtils.isEmpty(thirdToken)) {
            restoreLoginState()
        }
        return thirdToken
    }

    /**
     * Forgets the signed-in user without a logout (no events, broadcasts or screens): the stored
     * profile goes and, when clearToken is true, the access token, user id and third-party token
     * too. The debug page calls it before restarting against the other server.
     */
    fun clearUserInfo(clearToken: Boolean) {
        userInfoLiveData.postValue(null)
        SharedPrefsHelper.getInstance("user_info_sp").putString3("USER_INFO_STR_USER", "", true)
        if (clearToken) {
            setToken("")
            setUserId("")
            setThirdToken("")
        }
    }

    fun setToken(token: String) {
        if (Thread.currentThread().id == Looper.getMainLooper().getThread().id) {
            tokenLiveData.setValue(token);
        } else {
            tokenLiveData.postValue(token);
        }

        // POP_START records the time of the first non-empty token once; 0 means unset, so later
        // logins keep the first timestamp.
        val popStart = SharedPrefsHelper.getInstance("no_point_config").preferences.getLong("POP_START", 0L)
        if (popStart == 0L && !TextUtils.isEmpty(token)) {
            SharedPrefsHelper.getInstance("no_point_config")
                .putLong2("POP_START", System.currentTimeMillis(), true)
        }

        // Also written when the token is empty, which is how logout clears the stored token.
        SharedPrefsHelper.getInstance("user_info_sp")
            .putString3("USER_INFO_STR_TOKEN", token, true)

        // Only a non-empty token counts as a login: RxBus subscribers and receivers of action
        // "LoginEvent" are told. setToken("") from logout sends nothing.
        if (!TextUtils.isEmpty(token)) {
            RxBus.SingletonHolder.INSTANCE.bus.onNext(LoginEvent())

            val intent = Intent()
            intent.action = "LoginEvent"
            FwApp.appContext.sendBroadcast(intent)
        }
    }

    /**
     * No thread check is needed because the field is not LiveData; no event is sent.
     */
    fun setThirdToken(thirdToken: String) {
        this.thirdToken = thirdToken
        SharedPrefsHelper.getInstance("user_info_sp")
            .putString3("USER_INFO_STR_THIRDTOKEN", thirdToken, true)
    }

    fun setUserId(userId: String) {
        if (Thread.currentThread().id == Looper.getMainLooper().getThread().id) {
            userIdLiveData.setValue(userId);
        } else {
            userIdLiveData.postValue(userId);
        }

        SharedPrefsHelper.getInstance("user_info_sp")
            .putString3("USER_INFO_STR_ID", userId, true)

    }

    /**
     * Reads only one of the two tokens, chosen by TouristLogin.useAccountCenter. A missing or
     * empty value leaves the current token as it is. A non-empty access token goes through
     * setToken and so fires the login events.
     */
    fun restoreFromBundle(bundle: Bundle) {
    if (!TouristLogin.useAccountCenter){
        val accessToken = bundle.getString("accessToken")
        if (!accessToken.isNullOrEmpty()) {
            setToken(accessToken) //赋值access_token
        }
    } else {
        val thirdPartyToken = bundle.getString("thirdPartyToken")
        if (!thirdPartyToken.isNullOrEmpty()) {
            setThirdToken(thirdPartyToken)
        }
    }
    }

    /**
     * Country info is refreshed first, then the data collection service gets the new user id, and
     * only then is the profile published and saved.
     */
    fun updateUserInfo(userInfo: UserInfo, loadPointInfo: Boolean) {
        country = userInfo.country
        CountryCodeHelper.userCountry = userInfo.country
        CountryCodeHelper.updateCountryInfo()
        ServiceLocator.getService(DataCollectionCustomService::class.java)
            ?.resetUserId(userInfo.userId)
        val userStr = GsonUtils.toJson3(userInfo)
        if (Thread.currentThread().id == Looper.getMainLooper().getThread().id) {
            userInfoLiveData.setValue(userInfo);
        } else {
            userInfoLiveData.postValue(userInfo);
        }

        // An empty JSON string is not written, so the previously stored profile stays.
        if (userStr.length > 0) {
            SharedPrefsHelper.getInstance("user_info_sp")
                .putString3("USER_INFO_STR_USER", userStr, true)
        }
        // Only administratorType 0 starts the fetch. The coroutine runs on the default dispatcher,
        // so the field is written off the main thread. An exception sets superAdminPowers to null,
        // replacing any earlier list.
        if (userInfo.administratorType == 0) {
            GlobalScope.launch {
                var response: ResponseEntity<List<Int>>?
                try {
                    response = RetrofitHolder.createService(IUserCommonApi::class.java).getSuperAdminPowers("")
                } catch (e: Exception) {
                    response = null
                }
                superAdminPowers = response?.body
            }
        }
        // true lets MePointStore check the new follower and visitor counts; logout later passes -1
        // for both.
        if (loadPointInfo) {
            MePointStore.instance.checkFollowsCount(userInfo.followersNum)
            MePointStore.instance.checkVisitorsCount(userInfo.visitorsNum)
        }

    }

    /**
     * Logout events go out first. Then the router services are told, cookies and stored session
     * data are cleared, tokens are reset and other activities are finished. Last, either the login
     * screen opens or, for isMoreApp, a local "melnorix_loginout" broadcast is sent when igno is
     * true.
     */
    fun logout(igno: Boolean) {
        RxBus.SingletonHolder.INSTANCE.bus.onNext(LogoutEvent())

        val intent = Intent()
        intent.action = "LogoutEvent"
        FwApp.appContext.sendBroadcast(intent)

        // router path of the service implementation, chosen by its interface
        val clazz: Class<*> = NewbieTaskService::class.java
        (RouterHelper.navigate(
            when (clazz) {
                UserRouterService::class.java -> "/user/UserRouterService"
                EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                ChatService::class.java -> "/tuichat/ChatService"
                RoomPopService::class.java -> "/LantaRen/RoomPopService"
                EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                // clazz is fixed to NewbieTaskService, so this branch is the one taken and the
                // path is "/LantaRen/NewbieTaskServiceImpl".
                NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                else -> ""
            }
        ) as NewbieTaskService?)?.resetNewbieTask()
        (RouterHelper.navigate("/login_lib/LoginServiceImpl") as? LoginService)?.signOut()
        CookieManager.getInstance().removeAllCookie()
        // postValue, not setValue, so observers see null only after the main thread runs the
        // posted task, even when logout runs on the main thread.
        userInfoLiveData.postValue(null)
        SharedPrefsHelper.getInstance("user_info_sp")
            .putString3("USER_INFO_STR_USER", "", true)
        // The IM and TRTC tokens in the same preferences file are cleared along with the profile.
        SharedPrefsHelper.getInstance("user_info_sp").putString3(
            "IM_STR_TOKEN",
            "",
            false
        )
        SharedPrefsHelper.getInstance("user_info_sp").putString3(
            "TRTC_STR_TOKEN",
            "",
            false
        )
        // An empty token is saved without firing login events; the user id and third-party token
        // are cleared in memory and in preferences.
        setToken("")
        setUserId("")
        setThirdToken("")

        ActivityStack.finishOtherActivities()

        // The login screen opens only when TouristLogin.isMoreApp() is false; loginBriteNexThird's
        // failure path passes igno as true.
        if (!TouristLogin.isMoreApp()) {
                AppUtils.navigateToPath("/login_func/LoginActivity")
            } else {
            if(igno)
                LocalBroadcastManager.getInstance(FwApp.application).sendBroadcast(Intent("melnorix_loginout"))
        }
    // Sends -1 for both counts to MePointStore after the session is cleared.
    MePointStore.instance.checkFollowsCount(-1)
    MePointStore.instance.checkVisitorsCount(-1)
}







    /**
     * A null id returns at once and neither callback runs. Any exception or non-success response
     * calls error. On success, FriendEvent(userId, false) is published before success runs and the
     * report is sent.
     */
    fun unFriend(userId: String?, success: () -> Unit, error: () -> Unit) {
        userId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            var response: ResponseEntity<Any>?
            try {
                response = RetrofitHolder.createService(IUserCommonApi::class.java).unFriend(mapOf("userId" to userId))
            } catch (e: Exception) {
                response = null
            }
            if (response?.isSuccess == true) {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(FriendEvent(userId, false))
                success.invoke()
                ReportBuilder()
                    .eventName("unfriend_success")
                    .itemId(userId)
                    .send()
            } else {
                error.invoke()
            }
        }
    }

    /**
     * Each call gets a new random UUID label, so two reports of the same event never share one;
     * refer is always "login".
     */
    fun reportLoginEvent(
        event: String,
        actionParam: String? = null,
        extra: String? = null,
        extra2: String? = null,
        extra3: String? = null
    ) {
        ReportBuilder()
            .eventName(event).refer("login")
            .extra(actionParam).extra1(extra).extra2(extra2).extra3(extra3)
            .label(UUID.randomUUID().toString())
            .send()
    }

    /**
     * Works like unFriend. The FollowEvent flag is body == 1: body 1 gives true, and 0 or null
     * gives false.
     */
    fun followUser(
        userId: String?,
        logEvent: String,
        success: () -> Unit,
        error: () -> Unit
    ) {
        userId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            var response: ResponseEntity<Int>?
            try {
                response = RetrofitHolder.createService(IUserCommonApi::class.java).follow(mapOf("userId" to userId))
            } catch (e: Exception) {
                response = null
            }
            if (response?.isSuccess == true) {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(FollowEvent(userId, response.body == 1))
                success.invoke()
                ReportBuilder()
                    .eventName("follow_user")
                    .itemId(userId)
                    .label(logEvent)
                    .send()
            } else {
                error.invoke()
            }
        }
    }



    /**
     * The announced follow state also comes from body == 1 rather than being fixed to false, so
     * the server's reply decides it.
     */
    fun unfollowUser(
        userId: String?,
        logEvent: String,
        success: () -> Unit,
        error: () -> Unit
    ) {
        userId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            var response: ResponseEntity<Int>?
            try {
                response = RetrofitHolder.createService(IUserCommonApi::class.java).unfollow(mapOf("userId" to userId))
            } catch (e: Exception) {
                response = null
            }
            if (response?.isSuccess == true) {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(FollowEvent(userId, response.body == 1))
                success.invoke()
                ReportBuilder()
                    .eventName("unfollow_user")
                    .itemId(userId)
                    .label(logEvent)
                    .send()
            } else {
                error.invoke()
            }
        }
    }

    /**
     * Uses a snapshot of thirdToken; an empty token returns without calling either callback. The
     * request runs on the default dispatcher, and callbacks are sent to the main thread.
     */
    fun loginBriteNexThird(callback: ActionCallback?) {
        "tt_tourist_automaticLogin loginBriteNexThird："+thirdToken
        val thirdPartyToken = thirdToken
        if (TextUtils.isEmpty(thirdPartyToken)) {
            return
        }
        GlobalScope.launch {
            reportLoginEvent("britenex_thirdLogin",
                thirdPartyToken)
            // An exception is reported as "error" and a failure callback is scheduled. The
            // response becomes null, so the else branch below skips logout.
            val response: ResponseEntity<UserInfo>? = try {
                RetrofitHolder.createService(IUserCommonApi::class.java).moreThirdLogin(mapOf("thirdPartyToken" to thirdPartyToken))
            } catch (e: Exception) {
                reportLoginEvent("britenex_thirdLogin_result",
                    "error", e.message)
                GlobalScope.launch(Dispatchers.Main){
                    callback?.onFailure()
                }
                null
            }
            // On success the report carries the message and body.toBind before the login is
            // logged.
            if (response?.isSuccess == true) {
                reportLoginEvent("britenex_thirdLogin_result","success",
                    response.message,response.body.toBind.toString())
                ToastUtils.logLoginEvent()
                val bundle = Bundle().apply {
                    putString(
                        "method",
                        "britenex"
                    )
                }
                EventLogger.logEvent(
                    "login",
                    bundle
                )

                if(callback != null){
                    ReportBuilder()
                        .eventName("tourist_enter_room")
                        .actionParam("enter_room_success")
                        .send()
                }

                // Runs on the main thread so both setters use setValue. The token is set before
                // the profile, so LoginEvent fires before observers get the new profile.
                GlobalScope.launch(Dispatchers.Main){
                    setToken(response.body.token)
                    updateUserInfo(response.body, false)

                    callback?.onSuccess()
                    // "tt_tourist_Login_end" is sent only when all three TouristLogin flags hold,
                    // on both the success and failure paths.
                    if (TouristLogin.isMoreApp() && TouristLogin.useAccountCenter && TouristLogin.loginRequested) {
                        LocalBroadcastManager.getInstance(FwApp.appContext.applicationContext)
                            .sendBroadcast(Intent("tt_tourist_Login_end"))
                    }
                }
            } else {
                // A non-success server reply reports "fail" and logs out with igno true; a null
                // response from an exception does neither.
                response?.let {
                    reportLoginEvent("britenex_thirdLogin_result","fail",
                        it.message)
                    logout(true)
                }
                if(callback != null) {
                    ReportBuilder().eventName("tourist_enter_room")
                        .actionParam("enter_room_failed").send()
                }
                GlobalScope.launch(Dispatchers.Main) {
                    if (response != null) callback?.onFailure()
                    if (TouristLogin.isMoreApp() && TouristLogin.useAccountCenter && TouristLogin.loginRequested) {
                        LocalBroadcastManager.getInstance(FwApp.appContext.applicationContext)
                            .sendBroadcast(Intent("tt_tourist_Login_end"))
                    }
                }
            }
        }
    }

    /**
     * A null token returns without calling either callback. Otherwise AddFriendCoroutine runs on
     * the main thread with the same values, and error comes before success in its argument order.
     */
    fun loginWithToken(
        token: String?, logEvent: String = "",
        success: () -> Unit = {},
        error: (Int) -> Unit = {},
        isLaunch: Boolean = false) {
        token ?: return
        GlobalScope.launch(Dispatchers.Main) {
            AddFriendCoroutine(token, logEvent, error, success, isLaunch)
        }
    }


}
