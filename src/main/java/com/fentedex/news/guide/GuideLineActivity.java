/*
 * Onboarding screen that lets the user pick the news channels they follow before entering the main
 * screen. onCreate turns every unlocked channel into a ChannelOption in items and hands the list
 * to GuideLineAdapter. The adapter toggles the same option objects and updates selectButton
 * through this activity. Pressing select reorders the stored channel list, sends the chosen ids to
 * the server and leaves. Skip and back leave without saving anything.
 */
package com.fentedex.news.guide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.util4.FormatUtils;

import guide.ChannelOption;
import guide.GuideLineCallback;

import display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideLineActivity extends NewsBaseActivity implements View.OnClickListener, GuideLineAdapter.SelectionListener {

    public RecyclerView recyclerView;
    public TextView selectButton;
    public GridLayoutManager layoutManager;
    public GuideLineAdapter adapter;
    /**
     * Only unlocked channels, in stored order; the adapter shares these option objects, so their
     * enabled flags reflect taps.
     */
    public List<ChannelOption> items = new ArrayList<>();

    /**
     * finish() keeps this screen out of the back stack, so back from the main screen does not
     * return here.
     */
    public final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                goToMain();
                break;
            case R.id.select_btn:

                //更新本地channel
                List<ChannelData> enabledChannelItems = new ArrayList<>();
                // Channel ids map to stored entries so selected options, whose subtitle holds the
                // channel id, can be matched back.
                Map<String, ChannelData> channelItemMap = new HashMap<>();
                int lockSize = 0;
                for (ChannelData channelData : ChannelItem.getChannelItems()) {
                    channelItemMap.put(channelData.channelId, channelData);
                    if (channelData.lock) {
                        lockSize++;
                    }
                }
                List<ChannelData> channelDataList = new ArrayList<>();
                // A copy of the stored list that is reordered and then saved in place of the
                // original.
                channelDataList.addAll(ChannelItem.getChannelItems());

                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    ChannelOption option = items.get(i);
                    if (option.enabled) {
                        // Every selected id goes into the request, even one with no matching
                        // stored channel.
                        jsonArray.put(option.subtitle);
                        ChannelData channelData = channelItemMap.get(option.subtitle);
                        if (channelData != null && !channelData.lock) {
                            enabledChannelItems.add(channelData);
                        }
                    }
                }
                // Moves the chosen channels, in grid order, to just after the first lockSize
                // slots. Example: stored [L, A, B, C] with L locked and A and C selected gives [L,
                // B] after removal and [L, A, C, B] after insertion.
                channelDataList.removeAll(enabledChannelItems);
                channelDataList.addAll(lockSize, enabledChannelItems);
                ChannelItem.setChannelItems(channelDataList);
                try {
                    jsonObject.put("tags", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The request runs in the background with GuideLineCallback. goToMain runs at once
                // without waiting for the reply.
                ApiFactory.getService(ApiService.class)
                        .firstFavorite(jsonObject.toString())
                        .enqueue(new GuideLineCallback(this));

                goToMain();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_guideline);
        findViewById(R.id.skip).setOnClickListener(this);

        AnalyticsReporter.logEvent3("enter_app","id","page_guide");

        selectButton = findViewById(R.id.select_btn);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setItemAnimator(new NoSnapItemAnimator());
        // Three columns, matching the column count given to the decoration and the three blank
        // cells the adapter appends.
        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Children that arrive without their own layout parameters fill their cell in both
                // directions.
                return new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        };
        // 12dp is used for both the bottom gap and the side gap of every cell.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dpToPx(this, 12), DensityUtils.dpToPx(this, 12), 3));
        recyclerView.setLayoutManager(layoutManager);
        List<ChannelData> channelDataList = ChannelItem.getChannelItems();
        // With no stored channels, items stays empty and the adapter shows no cells at all.
        if (channelDataList.size() > 0) {
            for (ChannelData channelData : channelDataList) {
                if (!channelData.lock) {
                    ChannelOption item = new ChannelOption();
                    item.title = channelData.channelName;
                    item.subtitle = channelData.channelId;
                    int priority = 0;
                    try {
                        // The channel id names an R.drawable field holding the background image
                        // resource
                        priority = Integer.parseInt(R.drawable.class
                                .getField(channelData.channelId).get(null).toString());
                    } catch (Exception ignored) {
                    }
                    item.priority = priority;
                    items.add(item);
                }
            }
        }
        adapter = new GuideLineAdapter(items);
        recyclerView.setAdapter(adapter);
        // The listener must be this activity, because the adapter casts it to GuideLineActivity to
        // reach items and selectButton.
        adapter.listener = this;

        selectButton.setOnClickListener(this);
        // Starts disabled and asks for one more pick, the same state the adapter sets when no
        // option is selected.
        selectButton.setEnabled(false);
        selectButton.setText(FormatUtils.formatResString(this, R.string.select_prefix_to_continue, 1));
        selectButton.setTextColor(Color.parseColor("#9ca0ab"));
        selectButton.setBackgroundColor(Color.parseColor("#f2f3f5"));
    }
}
