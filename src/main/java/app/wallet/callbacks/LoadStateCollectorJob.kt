/*
 * Turns the adapter's load states into the status screen the fragment shows. Loading and error
 * screens appear only while the list is empty. Once refresh finishes, the fragment shows the empty
 * or success screen, and the swipe spinner is kept for reloads over existing items.
 * collectLoadStates suspends while the flow is collected, so it needs its own coroutine beside the
 * other collectors.
 */
package app.wallet.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.wallet.fragment.RecordListFragment
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

/**
 * Сборщик состояний загрузки для показа соответствующих UI коллбэков.
 *
 * Отвечает за: показ LoadingCallback, ErrorCallback, EmptyCallback, SuccessCallback
 */
class LoadStateCollectorJob(
    private val fragment: RecordListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** The block the fragment launches (launchWhenCreated): it runs collectLoadStates. */
    override suspend fun invoke(scope: CoroutineScope) = collectLoadStates()


    suspend fun collectLoadStates() {
        // Собираем поток состояний загрузки адаптера
        (fragment.adapter as PagingDataAdapter<*, *>).loadStateFlow.collect { states ->
            // Индикатор обновления показывается только при повторной загрузке,
            // когда элементы уже есть, поэтому экран не мигает
            fragment.binding.swipeRefresh.isRefreshing =
                states.refresh is LoadState.Loading && fragment.adapter.itemCount > 0

            // Each check reads itemCount at emission time: refresh Loading with 0 items shows
            // LoadingCallback, while with 5 items only the spinner turns on.
            if ((states.refresh is LoadState.Loading) && (fragment.adapter.itemCount == 0)) {
                // Первая загрузка при пустом списке
                fragment.showCallBack(LoadingCallback::class.java)
            }

            // An error while items are already shown leaves the current screen in place and only
            // stops the spinner.
            if ((states.refresh is LoadState.Error) && (fragment.adapter.itemCount == 0)) {
                // Ошибка загрузки при пустом списке
                fragment.showCallBack(ErrorCallback::class.java)
            }

            // Append and prepend states are ignored here; only refresh decides the screen.
            if (states.refresh is LoadState.NotLoading) {
                if (fragment.adapter.itemCount == 0) {
                    // Загрузка завершена, но данных нет — экран пуст
                    fragment.showCallBack(EmptyCallback::class.java)
                } else {
                    // Данные есть — показываем успешное состояние
                    fragment.showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }
}
