/*
 * Supplies one titled view per team, using the team's competition name as both the page title and
 * the text of a view inflated through the activity's layout inflater.
 */
package com.fentedex.news.football.activity

import android.view.View
import android.widget.TextView
import com.fentedex.news.data.Competition
import com.galviza.britenex.R
import t0.ViewProvider

class TeamGroupAdapter(val teams: ArrayList<Competition.Team>, val activity: SelectTeamActivity) : ViewProvider {
    override fun getTitle(position: Int): String? {
        // Positions at or beyond the list size give null instead of throwing; for example,
        // position 3 with three teams returns null.
        return if (teams.size > position) {
            teams[position].competitionName
        } else null
    }

    override fun getView(position: Int): View? {
        var textView: TextView? = null
        if (teams.size > position) {
            textView = activity.layoutInflater.inflate(R.layout.more_item_team_group, null, false) as TextView
            textView.text = teams[position].competitionName
        }
        return textView
    }

}
