/*
 * Runs the sign action for an aristocracy fragment, updating the shown welfare state on success
 * and always sending a click report afterwards.
 */
package com.galviza.wallet.fragment

import com.galviza.wallet.api.AristocracyDetail
import app.callback3.ReportHelper.newReport
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun AristocracyFragment.aristocracySign(
    item: AristocracyDetail
) {
    val datum = this.item
    val result = viewModel.clockIn(datum, item)
    if (result) {
        // Marks each unreceived welfare as received in place; a null item or null details
        // skips the loop but still refreshes the adapter.
        this.item?.details?.forEach { detail ->
            if (detail.welfare != null && !detail.welfare!!.received) {
                detail.welfare!!.received = true
            }
        }
        adapter.notifyDataSetChanged()
    }
    newReport("me_aristoc_click_sign")
        .label(this.item?.identityLevel)
        .actionParam("")
        .send()
}

/** The sign action as the block the detail click handler launches in the fragment's scope. */
class AristocracySignCoroutine(
    private val fragment: AristocracyFragment,
    private val item: AristocracyDetail,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.aristocracySign(item)
}
