/*
 * Supplies group headers for the cup standings list. The title for a position and its inflated
 * header view both take the group field of the StandingsBeanWrapper at that index.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.data.StandingsBeanWrapper;
import com.fentedex.news.football.fragment.CupMatchStandingsFragment;
import com.galviza.britenex.R;

import java.util.List;

import t0.ViewProvider;

public class CupGroupAdapter implements ViewProvider {

    public final List<StandingsBeanWrapper> mData;
    public final Context context;

    /**
     * The fragment argument is not kept. The list is held by reference, so later changes to it
     * show in titles and views; position must be within its bounds.
     */
    public CupGroupAdapter(CupMatchStandingsFragment fragment, List<StandingsBeanWrapper> standingsMatchList, Context context) {
        this.mData = standingsMatchList;
        this.context = context;
    }


    @Override
    public String getTitle(int position) {
        return mData.get(position).group;
    }


    @Override
    public View getView(int position) {
        // Inflated with a null parent and no attach, so the layout root is returned directly and
        // must be a TextView for the cast.
        TextView tv_group = (TextView) LayoutInflater.from(context).inflate(R.layout.more_item_standings_match_group, null, false);
        tv_group.setText(mData.get(position).group);
        return tv_group;
    }
}
