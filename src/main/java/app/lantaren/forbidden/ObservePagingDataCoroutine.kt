/*
 * Pipes every PagingData from the view model's posts flow into the fragment's adapter, which
 * renders the list.
 */
package app.lantaren.forbidden

import kotlinx.coroutines.flow.collectLatest
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment

suspend fun observePagingDataCoroutine(fragment: RoomForbiddenListFragment) {
    fragment.viewModel.posts.collectLatest { pagingdata ->
        fragment.adapter.submitData(pagingdata)
    }
}
