/*
 * Supplies sticky headers for a team's player list, using each player's role both as the header
 * title and as the text of an inflated TextView.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.data.TeamPlayer;
import com.fentedex.news.football.fragment.TeamPlayerFragment;
import com.galviza.britenex.R;

import java.util.ArrayList;

import t0.ViewProvider;

public class TeamPlayerHeaderProvider implements ViewProvider {

    /**
     * The caller's own list is stored, not a copy, so later changes to that list change which role
     * a position maps to.
     */
    public final ArrayList<TeamPlayer.PlayersBean> players;

    public final Context context;

    /**
     * The fragment argument is accepted but never kept.
     */
    public TeamPlayerHeaderProvider(TeamPlayerFragment fragment, ArrayList<TeamPlayer.PlayersBean> team, Context context) {
        this.players = team;
        this.context = context;
    }

    @Override
    public String getTitle(int position) {
        return players.get(position).role;
    }

    @Override
    public View getView(int position) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.more_layout_h2h_header, null, false);
        textView.setText(players.get(position).role);
        return textView;
    }
}
