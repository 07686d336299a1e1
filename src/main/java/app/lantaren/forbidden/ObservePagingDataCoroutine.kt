/*
 * Pipes every PagingData from the view model's posts flow into the fragment's adapter, which
 * renders the list.
 */
package app.lantaren.forbidden

import app.services.LayoutUtils
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment

suspend fun observePagingDataCoroutine(fragment: RoomForbiddenListFragment) {
    LayoutUtils.collectEach(fragment.viewModel.posts) { pagingdata ->
        fragment.adapter.submitData(pagingdata)
    }
}
