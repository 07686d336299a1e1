/*
 * Supplies the title and the header view for each page of a list of head-to-head match groups;
 * both come from the group's groupName at the given position.
 */
package app.vote.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.vote.fragment.VoteRecommendListFragment;
import com.galviza.britenex.R;

import java.util.ArrayList;

import t0.ViewProvider;

public class VoteHeaderAdapter implements ViewProvider {

    public final ArrayList<H2HBean.MatchesBean> groups;
    public final Context context;

    public VoteHeaderAdapter(VoteRecommendListFragment voteRecommendListFragment, ArrayList<H2HBean.MatchesBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public String getTitle(int position) {
        // position must be a valid index into groups; ArrayList.get throws for anything outside 0
        // to size minus 1.
        return groups.get(position).groupName;
    }

    @Override
    public View getView(int position) {
        int realPosition = position;
        // A new TextView is inflated on every call with no parent, so nothing is reused and layout
        // params on the layout's root are not applied.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.more_layout_h2h_header, null, false);
        textView.setText(groups.get(realPosition).groupName);
        return textView;
    }
}
