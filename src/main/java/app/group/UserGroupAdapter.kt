/*
 * Gives each position of a (title, UserSearch) list its title and a header inflated from
 * post_user_group as a TextView showing that title; position must be within users, since neither
 * method checks the index.
 */
package app.group

import android.content.Context
import core.LiveVersionInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.news.publication.data.UserSearch
import com.galviza.britenex.R
import t0.ViewProvider

class UserGroupAdapter(
    val users: List<LiveVersionInfo<String, UserSearch>>,
    val context: Context
) : ViewProvider {
    override fun getTitle(position: Int): String {
        return users[position].first
    }
    override fun getView(position: Int): View? {
        val titleTextView = users[position].let {
            (LayoutInflater.from(context)
                .inflate(R.layout.post_user_group, null, false) as TextView).apply {
                text = it.first
            }
        }
        return titleTextView
    }
}
