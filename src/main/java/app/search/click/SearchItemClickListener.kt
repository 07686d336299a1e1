/*
 * Handles taps on search suggestion rows. In mode 0 the item is treated as a hot-search entry
 * keyed by name2. In any other mode the query is name, and the analytics refer value depends on
 * the item type. Every branch reports the click, opens SearchResultActivity and then records the
 * item in search history.
 */
package app.search.click

import android.view.View
import app.device.CommonUtils
import app.search.history.HistoryUtils
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.search.data.SearchAutoComplete
import com.fentedex.news.search.ui.SearchResultActivity

class SearchItemClickListener(
    private val item: SearchAutoComplete,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val data = item
                AnalyticsReporter.report(Report.Builder()
                    .itemId(data.name2)
                    .action("10")
                    .refer("hot_search")
                    .actionParam("top").build())

                // In mode 0 name2 is the query, and the history copy replaces id with name2, so
                // later reports from history use that value.
                SearchResultActivity.Companion.start(v.context, data.name2)
                HistoryUtils.addTextHistory(data.copy(id = data.name2))
            }

            else -> {
                val data = item
                // Types other than 0, 1, 2 and 11 send no report, but they still open results and
                // are added to history below.
                when (data.type) {
                    0 -> {
                        AnalyticsReporter.report(Report.Builder()
                            .itemId(CommonUtils.encodeUrlParam(data.id?:data.name))
                            .action("10")
                            .refer("recent_search_wd").build())
                    }
                    1, 2 -> {
                        AnalyticsReporter.report(Report.Builder()
                            .itemId(CommonUtils.encodeUrlParam(data.id?:data.name))
                            .action("10")
                            .refer("match_wd").build())
                    }
                    11 -> {
                        AnalyticsReporter.report(Report.Builder()
                            .itemId(CommonUtils.encodeUrlParam(data.id?:data.name))
                            .action("10")
                            .refer("hot_search").build())
                    }
                }
                SearchResultActivity.Companion.start(v.context, data.name)
                HistoryUtils.addTextHistory(data)
            }
        }
    }
}
