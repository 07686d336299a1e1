/*
 * Turns each OfflineChannelItem into an ItemPanel for a FlowLayout.
 */
package app.dispatch6;

import android.view.View;

import com.fentedex.news.offline.FlowItemAdapter;
import com.fentedex.news.offline.FlowLayout;
import com.fentedex.news.offline.ItemPanel;
import com.fentedex.news.offline.OfflineChannelItem;

import java.util.List;

public class OfflineChannelAdapter extends FlowItemAdapter {
    public OfflineChannelAdapter(List data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        OfflineChannelItem offlineChannelItem = (OfflineChannelItem) t;
        ItemPanel panel = new ItemPanel(parent.getContext(), null);
        panel.setText(offlineChannelItem.channelName);
        panel.setSelected(offlineChannelItem.isSelected);
        return panel;
    }
}
