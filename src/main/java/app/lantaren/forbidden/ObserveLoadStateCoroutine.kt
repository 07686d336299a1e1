/*
 * Collects the adapter's combined load states into LoadStateEmitter for as long as the flow runs.
 */
package app.lantaren.forbidden

import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment

suspend fun observeLoadStateCoroutine(fragment: RoomForbiddenListFragment) {
    val loadStateFlow = fragment.adapter.loadStateFlow
    loadStateFlow.collect(LoadStateEmitter(fragment))
}
