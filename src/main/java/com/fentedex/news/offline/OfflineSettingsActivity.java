/*
 * Shows the offline channel picker on its own screen and returns the user's choice to the caller.
 * onCreate reads the channel list from the "key_channel_list" extra, shows the DownloadPanel's
 * back-title header and hides its tip header. When the panel reports a change, the activity either
 * warns about an empty selection or finishes with RESULT_OK. The result carries the selected
 * channels and the article unit as extras.
 */
package com.fentedex.news.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;

import app.ui.CustomToast;

public class OfflineSettingsActivity extends NewsBaseActivity implements View.OnClickListener, DownloadPanel.ChannelSelectListener {

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.back_icon) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_activity_offline_settings);

        final DownloadPanel downloadPanel = findViewById(R.id.download_panel);

        downloadPanel.findViewById(R.id.back_title_container).setVisibility(View.VISIBLE);
        downloadPanel.findViewById(R.id.tip_title_container).setVisibility(View.GONE);
        downloadPanel.findViewById(R.id.back_icon).setOnClickListener(this);

        final ArrayList<OfflineChannelItem> channels = getIntent().getParcelableArrayListExtra("key_channel_list");
        downloadPanel.showChannels(channels, false);

        downloadPanel.setClickListener(this);
    }

    @Override
    public void onStartDownload(ArrayList<OfflineChannelItem> lastSelectionList, int unit) {
        // An empty selection only shows a toast and keeps the screen open, so the caller never
        // receives an empty list.
        if (lastSelectionList.size() == 0) {
            CustomToast.showResourceToast(this, R.string.no_channel_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        final Intent intent = new Intent();
        // The caller reads these two extras ("key_selected_list" and "key_selected_article_unit")
        // from the RESULT_OK intent.
        intent.putParcelableArrayListExtra("key_selected_list", lastSelectionList);
        intent.putExtra("key_selected_article_unit", unit);
        setResult(RESULT_OK, intent);
        finish();
    }
}
