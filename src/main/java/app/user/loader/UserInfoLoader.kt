/*
 * Loads a user's asset info, profile and find-me data with three concurrent requests and posts the
 * results to the view model's LiveData. Each request runs in its own async child of the receiver
 * scope and turns any exception into null, so one failed call does not cancel the others. All
 * three are awaited before anything is posted.
 */
package app.user.loader

import androidx.lifecycle.MutableLiveData
import com.melnorix.user.net.IUserApi
import com.melnorix.user.viewmodel.UserCenterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import network.RetrofitHolder

class UserInfoLoader(private val viewModel: UserCenterViewModel, private val userId: String?) {

    suspend fun CoroutineScope.loadUserInfo() {
        val giftsDeferred = async {
            try {
                RetrofitHolder.createService(IUserApi::class.java).getUserAssetsInfo(userId)
            } catch (e: Exception) {
                null
            }
        }

        val userInfoDeferred = async {
            try {
                // A null or empty userId calls getUserInfo with the id alone; any other id also
                // passes "me".
                RetrofitHolder.createService(IUserApi::class.java).let {
                    userId.isNullOrEmpty().let { flag ->
                        if (flag) it.getUserInfo(userId)
                        else it.getUserInfo(userId, "me")
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        val findMeDeferred = async {
            try {
                RetrofitHolder.createService(IUserApi::class.java).findMe(userId)
            } catch (e: Exception) {
                null
            }
        }

        // 等待所有一级协程获取结果
        val giftsResult = giftsDeferred.await()
        val userInfoResult = userInfoDeferred.await()
        val findMeModelResult = findMeDeferred.await()
        // postValue allows this to run off the main thread. Assets and find-me data are posted
        // even when null, which replaces any earlier value. The profile is posted only on a
        // successful response.
        viewModel.gifts.postValue(giftsResult?.body)
        viewModel.findMe.postValue(findMeModelResult?.body)
        if (userInfoResult?.isSuccess == true) {
            (viewModel.userInfo as MutableLiveData<Any?>).postValue(userInfoResult.body)
        }
    }
}
