/*
 * Group headers for the fixture list, read live from the fragment's matches so they follow its
 * current contents; each header shows the match's group time.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.fragment.FixtureFragment;
import com.galviza.britenex.R;

import t0.ViewProvider;

public class FixtureGroupAdapter implements ViewProvider {

    public final FixtureFragment fragment;
    public final Context context;


    public FixtureGroupAdapter(FixtureFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }


    @Override
    public String getTitle(int position) {
        // An empty list yields an empty title rather than an index error; with a non-empty list,
        // position must still be in bounds.
        if (fragment.matchList.isEmpty()) {
            return "";
        }
        return fragment.matchList.get(position).getGroupTime();
    }


    @Override
    public View getView(int position) {
        // There is no empty check here, so it must only be called for positions that exist; the
        // null-parent inflation needs a TextView layout root.
        TextView tv_group = (TextView) LayoutInflater.from(context).inflate(R.layout.more_layout_h2h_header, null, false);
        tv_group.setText(fragment.matchList.get(position).getGroupTime());
        return tv_group;
    }
}
