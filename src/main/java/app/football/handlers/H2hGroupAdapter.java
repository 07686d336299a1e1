/*
 * Group headers for head-to-head matches: the title and the inflated header TextView for a
 * position both show the groupName of the match at that index.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.football.fragment.H2HFragment;
import com.galviza.britenex.R;

import java.util.ArrayList;

import t0.ViewProvider;

public class H2hGroupAdapter implements ViewProvider {

    public final ArrayList<H2HBean.MatchesBean> mData;
    public final Context mContext;

    /**
     * Only the list and context are kept, and the fragment parameter is unused. The list is held
     * by reference, so later changes show in headers.
     */
    public H2hGroupAdapter(H2HFragment fragment, ArrayList<H2HBean.MatchesBean> matches, Context context) {
        this.mData = matches;
        this.mContext = context;
    }


    @Override
    public String getTitle(int position) {
        return mData.get(position).groupName;
    }


    @Override
    public View getView(int position) {
        // Inflated without a parent, so the layout root itself is returned and must be a TextView;
        // position must be within the list.
        TextView tv_group = (TextView) LayoutInflater.from(mContext).inflate(R.layout.more_layout_h2h_header, null, false);
        tv_group.setText(mData.get(position).groupName);
        return tv_group;
    }
}
