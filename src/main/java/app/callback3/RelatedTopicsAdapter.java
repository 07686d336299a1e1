/*
 * Flow layout adapter that renders each related topic as an inflated item whose name view shows
 * the topic name.
 */
package app.callback3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.offline.FlowItemAdapter;
import com.fentedex.news.offline.FlowLayout;
import com.galviza.britenex.R;

import java.util.List;

public class RelatedTopicsAdapter extends FlowItemAdapter<RelatedTopicsBean> {
    public RelatedTopicsAdapter(List<RelatedTopicsBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, RelatedTopicsBean info) {
        // Inflating with a null root means no parent generates layout params, so the root
        // element's layout_ attributes from the XML are dropped.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_related_topics, null);

        TextView textView = view.findViewById(R.id.name);
        // The format adds one leading space, so "Sports" is shown as " Sports".
        String name = String.format(" %s", info.getTopicName());
        textView.setText(name);
        return view;
    }
}
