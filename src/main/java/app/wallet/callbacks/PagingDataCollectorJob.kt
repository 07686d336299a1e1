/*
 * Pushes each PagingData from the view model into the adapter; collectLatest cancels the previous
 * submitData, which suspends while its generation is active.
 */
package app.wallet.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.galviza.wallet.viewmodel.RecordListViewModel
import com.galviza.wallet.fragment.RecordListFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Сборщик пагинированных данных для заполнения списка Records.
 *
 * Отвечает за: submitData в адаптер
 */
class PagingDataCollectorJob(
    private val fragment: RecordListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** The block the fragment launches (launchWhenCreated): it runs collectRecords. */
    override suspend fun invoke(scope: CoroutineScope) = collectRecords()


    suspend fun collectRecords() {
        (fragment.`viewModel$delegate`.value as RecordListViewModel).records.collectLatest {
            (fragment.adapter as PagingDataAdapter<Any, *>).submitData(it as PagingData<Any>)
        }
    }
}
