/*
 * Lets the user reorder and edit the channel list, then tells the caller whether anything changed.
 * onCreate first stores clones of the current channel items in channelDataList, then builds the
 * adapter and the drag helper. checkChangesAndFinish later compares the live list from
 * ChannelItem.getChannelItems against that stored copy, so the copy must be taken before any edit.
 * The edit button toggles editMode, which is mirrored onto the adapter. The close button and the
 * back key both end through the same compare-and-finish step.
 */
package com.fentedex.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ChannelAdjustListener;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.adapter.ChannelListAdapter;
import com.fentedex.news.adapter.ItemTouchCallback;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class TabAdjustActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener , ChannelAdjustListener {

    public ChannelListAdapter adapter;

    public ImageView closeButton;

    public TextView editButton;

    public boolean editMode;

    public ItemTouchHelper itemTouchHelper;

    /**
     * Holds the channels as they were on entry. Only onCreate fills it, and checkChangesAndFinish
     * compares against it.
     */
    public List<ChannelData> channelDataList = new ArrayList<>();

    public RecyclerView recyclerView;

    public void checkChangesAndFinish() {
        // 频道有变化时返回 RESULT_OK，否则返回 200
        List<ChannelData> itemList = ChannelItem.getChannelItems();
        // List.equals compares the lists element by element in order, using ChannelData.equals for
        // each pair. A pure reorder of the same items therefore also counts as a change.
        if (!itemList.equals(channelDataList)) {
            setResult(Activity.RESULT_OK);
        } else {
            // An unchanged list ends with result code 200, so only RESULT_OK marks a change.
            setResult(200);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        checkChangesAndFinish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_channel) {
            // The flag is kept both here and on the adapter. The full notify makes every row
            // rebind in the new mode.
            editMode = !editMode;

            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();

            if (editMode) {
                editButton.setText(R.string.done);
            } else {
                editButton.setText(R.string.edit);
            }
        } else if (id == R.id.tab_close) {
            checkChangesAndFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_tab_adjust);

        for (ChannelData channelData : ChannelItem.getChannelItems()) {
            // Clones are stored rather than the live objects, so edits applied to the originals do
            // not reach this list. Storing references would put the same objects on both sides of
            // the later comparison.
            channelDataList.add((ChannelData) channelData.clone());
        }
        adapter = new ChannelListAdapter(this, this);
        closeButton = findViewById(R.id.tab_close);
        editButton = findViewById(R.id.edit_channel);
        closeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.tab_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        // The drag helper wraps the same adapter instance the RecyclerView displays, so dragged
        // moves act on the list that is shown.
        ItemTouchCallback itemTouchCallback =new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

}
