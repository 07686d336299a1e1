/*
 * Fetches the hot comments and the full comment list for a comments fragment at the same time on
 * the IO dispatcher. It adds both to the fragment's lists and refreshes the fragment once. If
 * either fetch throws, the fragment shows an error state and hides its list, but only while it
 * still has a context.
 */
package app.comment.ui

import android.view.View
import app.more.state.OopsEmptyState
import com.fentedex.news.lannetro.fragment.CommentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import android.util.Pair
import kotlin.coroutines.Continuation

class CommentsLoader(
    private val fragment: CommentsFragment,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** The block the fragment launches in its view lifecycle scope. */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        try {
            val hotDeferred = scope.async(Dispatchers.IO) {
                // The fetchers make their blocking requests right away; none of them suspends.
                HotCommentsFetcher(fragment, null).invokeSuspend(Unit) as List<Pair<Int, Any>>?
            }

            val allDeferred = scope.async(Dispatchers.IO) {
                AllCommentsFetcher(fragment, null).invokeSuspend(Unit) as List<Pair<Int, Any>>?
            }

            // The hot result is awaited first, so hot comments are added before the full list.
            val hotResult = hotDeferred.await()
            if (hotResult != null) {
                // Only the first five hot comments are kept
                val limited = hotResult.take(5)
                fragment.hotList.addAll(limited)
            }

            val allResult = allDeferred.await()
            if (allResult != null) {
                fragment.commentsList.addAll(allResult)
            }

            fragment.refreshList()
        } catch (e: Exception) {
            if (fragment.context != null) {
                fragment.loadService.layout.showState(OopsEmptyState::class.java)
                fragment.binding.commentList.visibility = View.GONE
            }
        }
    }
}
