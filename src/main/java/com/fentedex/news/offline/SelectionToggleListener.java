/*
 * Toggles a channel item in the download panel when it is tapped, copies the new state into the
 * panel's channel list and selected count, and refreshes the panel's size text.
 */
package com.fentedex.news.offline;

import android.view.View;

public class SelectionToggleListener implements FlowLayout.OnFlowItemClickListener {

    public final DownloadPanel panel;

    public SelectionToggleListener(DownloadPanel selectionPanel) {
        this.panel = selectionPanel;
    }

    @Override
    public void onItemClick(View v, int position, FlowLayout parent) {
        if (v instanceof ItemPanel) {
            ItemPanel itemPanel = (ItemPanel) v;
            itemPanel.setSelected(!itemPanel.isSelected());

            // position must index panel.channels in the same order as the items in the flow
            // layout.
            panel.channels.get(position).isSelected = itemPanel.isSelected();
            if (itemPanel.isSelected()) {
                panel.selectedCount += 1;
            } else {
                panel.selectedCount -= 1;
            }
            panel.updateSizeText();
        }
    }

}
