/*
 * Pushes each paging snapshot into the adapter. collectLatest cancels a submit that is still
 * running when newer data arrives.
 */
package app.room

import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun RoomThemeSelectFragment.submitThemeAdapter() {

    val job = this
    val receiver = job.viewModel.themePagingData

    receiver.collectLatest { data ->
        job.adapter.submitData(data)
    }

}
