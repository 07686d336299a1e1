/*
 * Loads the mall tab list and reports progress through the view model, first as loading and then
 * as empty, error or the posted tab items.
 */
package app.mall

import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.mall.MallViewModel
import com.galviza.mall.api.IMallApi
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import network.RetrofitHolder

internal class GetTabsCoroutine(private val viewModel: MallViewModel) {

    suspend fun execute() {
        var result: ResponseEntity<*>?
        with(viewModel) {
            loadCallbackType.value = LoadingCallback::class.java
        }
        // Any exception from the request becomes a null result, which falls through to the error
        // state.
        result = try {
            RetrofitHolder.createService(IMallApi::class.java).mallTabList()
        } catch (ignore: Exception) {
            null
        }
        if (result?.isSuccess == true) {
            with((result.body as List<*>)) {
                if (isEmpty()) {
                    viewModel.loadCallbackType.value = EmptyCallback::class.java
                } else (viewModel.tabItems as MutableLiveData<Any?>).postValue(result.body)
            }
        } else {
            viewModel.loadCallbackType.value = ErrorCallback::class.java
        }
    }

}
