/*
 * Pages the theme list of one voice room into a paging UI and builds multipart form bodies. A
 * Pager fetches the whole list from the room API on the first load. Every item maps to the next
 * key "end", so any later load returns an empty page and paging stops. themePagingData merges this
 * cached data flow with a flow that emits empty PagingData each time refreshTrigger receives a
 * value.
 */
package com.galviza.func.lantaren.ui.setting.theme

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import cursorpaging.CursorPager
import app.post.MultipartUtils
import app.support.GsonUtils
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomTheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RoomThemeSelectViewModel(val roomId: Long?, handle: SavedStateHandle) : ViewModel() {
    @JvmField val isLoading = MutableLiveData(false)
    private val refreshTrigger = Channel<Unit>(Channel.CONFLATED)
    private val emptyFlow = refreshTrigger.receiveAsFlow().map { PagingData.empty<RoomTheme>() }
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that return after a
     * configuration change reuse them instead of calling the API again.
     */
    private val dataFlow = CursorPager(
        { key: String?, _: Int ->
            // key 为 "end" 时不再请求
            if (key == "end") {
                emptyList()
            } else {
                // A null key means the first load, and the whole list arrives in one response. An
                // unsuccessful result is thrown with the server message instead of being returned
                // as a page.
                val result = RetrofitHolder.createService(IRoomApi::class.java).getRoomThemeList(roomId?.toString())
                // A successful result with a null body gives an empty list rather than null.
                if (result.isSuccess) result.body ?: arrayListOf()
                else throw java.lang.Exception(result.message)
            }
        },
        EndMapper
    ).flow(1).cachedIn(viewModelScope)
    /**
     * flattenMerge(2) collects both flows at once, so each trigger pushes an empty list into the
     * same stream that carries the loaded pages.
     */
    val themePagingData = flowOf(emptyFlow, dataFlow).flattenMerge(2)
    /**
     * Every theme maps to "end". Because one request returns a full page, the second load takes
     * the early-return branch and stops.
     */
    private object EndMapper: (RoomTheme?) -> String? {
        override fun invoke(p1: RoomTheme?): String? {
            return "end"
        }
    }

    class Factory(
        val roomId: Long?,
        owner: SavedStateRegistryOwner,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val viewModel = RoomThemeSelectViewModel(roomId, handle)
            return viewModel as T
        }
    }

    companion object {
        /**
         * Builds one form part per map entry, in iteration order, choosing the part by the value's
         * runtime type. The branches match EditRoomViewModel.toMultipartBody.
         */
        fun RoomThemeSelectViewModel.toMultipartBody(map: Map<String?, Any?>): MultipartBody {
            val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (key in map.keys) {
                val valueTemp = map[key]
                if (valueTemp is File) {
                    val mediaType: MediaType? = MediaType.parse("multipart/form-data")
                    val file = valueTemp
                    MultipartUtils.addFilePart(
                        file,
                        multipartBodyBuilder,
                        key,
                        RequestBody.create(mediaType, file)
                    )
                } else if (valueTemp is String) {
                    multipartBodyBuilder.addFormDataPart(
                        key,
                        null,
                        RequestBody.create(MediaType.parse("text/plain"), valueTemp)
                    )
                } else if (valueTemp is Int || valueTemp is Long) {
                    multipartBodyBuilder.addFormDataPart(key, valueTemp.toString())
                } else if (valueTemp == null) {
                    multipartBodyBuilder.addFormDataPart(key, "")
                } else {
                    // 数组、object类型转为 JSON
                    multipartBodyBuilder.addFormDataPart(
                        key, GsonUtils.toJson(valueTemp)
                    )
                }
            }
            return multipartBodyBuilder.build()
        }
    }
}
