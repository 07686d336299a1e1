/*
 * Supplies a title and a one-TextView header for each position of a list of (title, TribesBean)
 * pairs; only the pair's first element is ever read.
 */
package app.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fentedex.common.data.TribesBean
import com.galviza.britenex.R
import t0.ViewProvider
import java.util.ArrayList

class TribeGroupAdapter(
    val items: ArrayList<Pair<String, TribesBean>>,
    val context: Context
) : ViewProvider {
    override fun getTitle(position: Int): String {
        // An empty list gives an empty title for any position; getView has no such check, so there
        // the position must be within items.
        return if (items.isEmpty()) "" else items[position].first
    }
    override fun getView(position: Int): View? {
        val titleTextView = items[position].let {
            (LayoutInflater.from(context)
                .inflate(R.layout.post_tribe_group, null, false) as TextView).apply {
                text = it.first
            }
        }
        return titleTextView

    }
}
