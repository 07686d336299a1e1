/*
 * Supplies the sticky section headers of a special topic's article list: each article's subTitle
 * names its section, shown in a header view inflated for it.
 */
package app.group;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.specialtopic.SpecialTopicFragment;
import com.galviza.britenex.R;

import t0.ViewProvider;

public class TopicGroupListener implements ViewProvider {
    public final SpecialTopicFragment fragment;

    public TopicGroupListener(SpecialTopicFragment fragment) {
        this.fragment = fragment;
    }

    private BaseData item(int position) {
        if (fragment.adapter == null || position < 0 || position >= fragment.adapter.getItemCount()) {
            return null;
        }
        return fragment.adapter.dataSource.getData(position);
    }

    /** Null, no header, for a position without an article. */
    @Override
    public String getTitle(int position) {
        BaseData data = item(position);
        return data == null ? null : data.subTitle;
    }

    @Override
    public View getView(int position) {
        TextView textView = (TextView) LayoutInflater.from(fragment.requireContext()).inflate(R.layout.more_layout_post_history_header, null, false);
        textView.setText(getTitle(position));
        return textView;
    }
}
