/*
 * Scrolls the list back to the first row each time the merged refresh state changes into
 * NotLoading, such as after a reload completes.
 */
package app.wallet.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import com.galviza.wallet.fragment.RecordListFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import app.paging.merge.LoadStatesMergerKt

/**
 * Сборщик для прокрутки списка вверх после загрузки новых данных.
 *
 * Отвечает за: scrollToPosition(0) при переходе refresh в состояние NotLoading
 */
class ScrollToTopCollectorJob(
    private val fragment: RecordListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** The block the fragment launches (launchWhenCreated): it runs collectScrollToTop. */
    override suspend fun invoke(scope: CoroutineScope) = collectScrollToTop()


    suspend fun collectScrollToTop() {
        // distinctUntilChangedBy drops repeats of the same refresh state, so append loads that
        // leave refresh NotLoading don't scroll the user back.
        LoadStatesMergerKt.asMergedLoadStates((fragment.adapter as PagingDataAdapter<*, *>).loadStateFlow)
            // Реагируем только на смену состояния refresh
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                fragment.binding.recyclerView.scrollToPosition(0)
            }
    }
}
