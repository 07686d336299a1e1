/*
 * Fetches the mall goods for tabId and reports progress through the view model's LiveData. It
 * either raises a loading flag around the request or sets a loading page state before it. A failed
 * or throwing request sets the error state, an empty list sets the empty state, and a non-empty
 * list is posted to mallDetailsLiveData.
 */
package app.mall.car

import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.mall.api.IMallApi
import com.galviza.mall.data.MallDetails
import com.galviza.mall.fragment.CarViewModel
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the mall tab details and posts the loading state and the result.
 */
internal suspend fun CarViewModel.loadMallDetails(showLoading: Boolean) {
    if (showLoading) {
        loadingLiveData.postValue(true)
    } else {
        // setValue is used here and on the empty and error paths, so these must run on the main
        // thread.
        callbackLiveData.value = LoadingCallback::class.java
    }

    var res: ResponseEntity<List<MallDetails>>? = null

    try {
        val api = RetrofitHolder.createService(IMallApi::class.java)
        res = api.mallTabDetails(tabId)
    } catch (e: Exception) {
    }

    if (showLoading){
        loadingLiveData.postValue(false)
    }

    if (res?.isSuccess() == true) {
        val mallGoods = res.body
        if (mallGoods.isEmpty()) {
            callbackLiveData.value = EmptyCallback::class.java
        } else {
            mallDetailsLiveData.postValue(mallGoods)
        }
    } else {
        callbackLiveData.value = ErrorCallback::class.java
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class CarDetailsCoroutine(
    private val showLoading: Boolean,
    private val viewModel: CarViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMallDetails(showLoading)
}
