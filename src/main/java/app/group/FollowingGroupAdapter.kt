/*
 * Gives section titles and header views only to entries whose group label equals the localized
 * post_group_following string, using the nickname's first character in upper case; every other
 * entry gets null from both methods. Both methods repeat the same label test, so they always agree
 * on which positions start sections.
 */
package app.group

import android.content.Context
import core.LiveVersionInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.news.publication.data.UserSearch
import com.news.publication.ui.SelectUserActivity
import com.galviza.britenex.R
import t0.ViewProvider

class FollowingGroupAdapter(
    val users: List<LiveVersionInfo<String, UserSearch>>,
    val activity: SelectUserActivity,
    val context: Context
) : ViewProvider {
    // Only the "following" group is split into sections by the first letter of the nickname.
    override fun getTitle(position: Int): String? {
        return if (users[position].first == activity.getString(R.string.post_group_following)) {
            // The nickname must be non-empty; for example "abc" gives "A".
            Character.toUpperCase(users[position].second.nickname[0]).toString()
        } else {
            null
        }
    }

    override fun getView(position: Int): View? {
        return if (users[position].first == activity.getString(R.string.post_group_following)) {
            users[position].let {
                (LayoutInflater.from(context)
                    .inflate(R.layout.post_user_group2, null, false) as TextView).apply {
                    text = Character.toUpperCase(users[position].second.nickname[0]).toString()
                }
            }
        } else {
            null
        }

    }
}
