/*
 * Fetches the game list for the view model's source and reports the outcome through the view
 * model's LiveData. load optionally posts the loading state, then calls the API. A thrown
 * exception or an unsuccessful response posts the error state and stops. A non-empty body is
 * posted to gameList, followed by the success state. Otherwise the empty state is posted.
 */
package game.work

import androidx.lifecycle.MutableLiveData
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.game.api.IApi
import com.galviza.game.fragment.GameCenterViewModel
import kotlinx.coroutines.CoroutineScope
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import network.RetrofitHolder

class GameListLoader(
    private val scope: CoroutineScope,
    private val showLoading: Boolean,
    private val viewModel: GameCenterViewModel
) {
    suspend fun load() {
        // 加载状态
        if (showLoading) {
            viewModel.pageState.postValue(LoadingCallback::class.java)
        }

        // 加载数据
        // If an error occurs, the content of the page is updated.
        val gameListRes = try {
            val api = RetrofitHolder.createService(IApi::class.java)
            api.gameList(viewModel.source)
        } catch (e: Exception) {
            // the error text is built but not output
            StringBuilder().append(scope.hashCode()).append(" GiftDialogViewModel#loadData ").append(e)
            // The exception becomes null, so the check below treats it exactly like an
            // unsuccessful response.
            null
        }
        if (gameListRes?.isSuccess() != true) {
            viewModel.pageState.postValue(ErrorCallback::class.java)
            return
        }

        // 有数据
        val listData = gameListRes.body
        if (!listData.isNullOrEmpty()) {
            (viewModel.gameList as MutableLiveData<Any?>).postValue(gameListRes.body)
            viewModel.pageState.postValue(SuccessCallback::class.java)

        } else {
            // 无数据
            viewModel.pageState.postValue(EmptyCallback::class.java)
        }
    }
}
