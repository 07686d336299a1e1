/*
 * Lets the user pick how many articles per channel to fetch (10, 20 or 30) and which channels to
 * include, shows an estimated data size, and starts an offline download. The constructor wires
 * three ItemPanel options, a start button, a view-more toggle and a FlowLayout of channel chips.
 * showChannels must then be called with a non-empty list, since it builds channelAdapter, marks
 * the first selection and renders the chips. articleUnit and selectedCount feed updateSizeText,
 * and pressing start saves the choices to the news preferences before handing the selected
 * channels and unit to the ChannelSelectListener.
 */
package com.fentedex.news.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.widget.AspectRatioRelativeLayout;
import com.galviza.britenex.R;

import app.dispatch6.OfflineChannelAdapter;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util6.AppUtils;
import app.ui.CustomToast;
import app.util9.FileUtils;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline article download operation panel
 */
public class DownloadPanel extends FrameLayout implements View.OnClickListener{

    public TextView chooseTitle;
    public FlowLayout flowLayout;
    /**
     * One option panel per unit: index 0, 1 and 2 stand for 10, 20 and 30 articles.
     */
    public ItemPanel[] itemPanels = new ItemPanel[3];
    public TextView sizeText;
    public View floatView;
    public TextView viewMoreText;

    /**
     * Articles per channel. The option handlers only set 10, 20 or 30, but initItemPanels loads
     * whatever value the preferences hold.
     */
    public int articleUnit = 10;
    /**
     * The channels currently shown. The same item objects go to channelAdapter, so their
     * isSelected flags are what the start button reads.
     */
    public List<OfflineChannelItem> channels = new ArrayList<>();
    public OfflineChannelAdapter channelAdapter;
    /**
     * True while all channel lines are shown. It is flipped at the end of each view-more click.
     */
    public boolean isExpanded;
    /**
     * Reused on every start press: it is cleared, refilled and passed to the listener, so a
     * listener that keeps the reference sees it change on the next press.
     */
    public ArrayList<OfflineChannelItem> selectedChannels = new ArrayList<>();
    /**
     * Count used for the size estimate. showChannels sets it, and the start button does not
     * recount it.
     */
    public int selectedCount = 0;
    public ChannelSelectListener clickListener;

    public DownloadPanel(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.more_offline_download_panel, this);
        AspectRatioRelativeLayout aspectRatioRelativeLayout = findViewById(R.id.tip_title_container);
        aspectRatioRelativeLayout.setAspectRatio(0.29577464f);

        //init three unit options
        itemPanels[0] = findViewById(R.id.item_container_1);
        itemPanels[1] = findViewById(R.id.item_container_2);
        itemPanels[2] = findViewById(R.id.item_container_3);
        // The three panels must be assigned first, because this call dereferences every entry of
        // itemPanels.
        initItemPanels();

        //Start downloading
        findViewById(R.id.start_btn_container).setOnClickListener(this);

        sizeText = findViewById(R.id.size_tv);
        floatView = findViewById(R.id.float_view);
        viewMoreText = findViewById(R.id.view_more_tv);
        Drawable arrowDown = AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_drop_down_black_24dp);
        viewMoreText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDown, null);
        floatView.setOnClickListener(this);
        viewMoreText.setOnClickListener(this);

        flowLayout = findViewById(R.id.flow_layout);
        // Chip taps are routed to SelectionToggleListener, which is given this panel.
        flowLayout.setOnItemClickListener(new SelectionToggleListener(this));
        chooseTitle = findViewById(R.id.choose_title);
    }

    /**
     * @param collapse whether to collapse the channel list to four lines
     */
    public void showChannels(List<OfflineChannelItem> list, boolean collapse) {
        // A null or empty list hides the whole channel section and returns before channels,
        // selectedCount or channelAdapter are touched, so their earlier values stay.
        if (list == null || list.size() == 0) {
            chooseTitle.setVisibility(GONE);
            viewMoreText.setVisibility(GONE);
            flowLayout.setVisibility(GONE);
            floatView.setVisibility(GONE);
            return;
        }

        initItemPanels();
        selectedCount = 0;

        chooseTitle.setVisibility(VISIBLE);
        flowLayout.setVisibility(VISIBLE);

        channels.clear();
        channels.addAll(list);
        // A channel is marked selected only if its id is in the returned list. With a null list,
        // selectedCount stays 0, so the default below overwrites every flag.
        List<String> channelList = AppUtils.getSettingsChannelList();
        if (channelList != null) {
            for (int i = 0; i < channels.size(); i++) {
                OfflineChannelItem item = channels.get(i);
                if (channelList.contains(item.channelId)) {
                    selectedCount++;
                    item.isSelected = true;
                } else {
                    item.isSelected = false;
                }
            }
        }
        // Reached when no saved id matched or no list exists. For example, five channels become
        // selected, selected, not, not, not.
        if (selectedCount == 0) {
            //Select the first two channels by default.
            for (int i = 0; i < channels.size(); i++) {
                OfflineChannelItem item = channels.get(i);
                item.isSelected = i < 2;
            }
            selectedCount = Math.min(2, channels.size());
        }
        // Collapsed mode caps the flow at four lines and shows the float view and view-more text
        // that expand it.
        if (collapse) {
            if (isExpanded) {
                isExpanded = false;
                viewMoreText.setText(R.string.view_more_channels);
                Drawable arrowDown = DrawableUtils.tintDrawable(getContext(), R.drawable.ic_arrow_drop_down_black_24dp, Color.parseColor("#9ca0ab"));
                viewMoreText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDown, null);
            }
            floatView.setVisibility(VISIBLE);
            viewMoreText.setVisibility(VISIBLE);
            flowLayout.setMaxLinesCount(4);
        } else {
            floatView.setVisibility(GONE);
            viewMoreText.setVisibility(GONE);
            flowLayout.setMaxLinesCount(Integer.MAX_VALUE);
        }
        // A new adapter is built on every call. setAdapter makes the FlowLayout its clickListener
        // and rebuilds all chips.
        channelAdapter = new OfflineChannelAdapter(channels);

        flowLayout.setAdapter(channelAdapter);
        updateSizeText();
    }

    /**
     * Estimates 10 KB per article. For example, unit 20 with 3 channels gives 60 articles and
     * 20*3*10*1024 = 614400 bytes passed to FileUtils.formatSize. The product is computed in int
     * before it widens to double, and the text is hidden when nothing is selected.
     */
    public final void updateSizeText() {
        if (selectedCount > 0) {
            sizeText.setVisibility(VISIBLE);
            double size = articleUnit * selectedCount * 10 * 1024;
            String text =FormatUtils.formatResString(getContext(), R.string.articles_about_kb_data, articleUnit * selectedCount, FileUtils.formatSize(size));
            sizeText.setText(text);
        } else {
            sizeText.setVisibility(GONE);
        }
    }

    /**
     * Reads the saved unit (default 10), labels the panels 10, 20 and 30, and selects the panel
     * equal to it. A saved value outside these leaves no panel selected. It also attaches this
     * panel as each option's click listener.
     */
    public final void initItemPanels() {
        articleUnit = PrefsCache.getNewsPrefs().getInt("settins_channel_article_unit", 10);

        for (int i = 0; i < 3; i++) {
            int unit = (i + 1) * 10;
            itemPanels[i].setOnClickListener(this);
            itemPanels[i].setText(String.valueOf(unit));
            itemPanels[i].setSelected(unit == articleUnit);
        }
    }

    /**
     * Changes only the visual selection. Callers set articleUnit first, so the refreshed size text
     * uses the new unit.
     */
    public final void selectUnit(int pos) {
        for (int i = 0; i < 3; i++) {
            itemPanels[i].setSelected(i == pos);
        }
        updateSizeText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //select article unit
            case R.id.item_container_1:
                // Each option sets the unit before selectUnit so updateSizeText reads the new
                // value. Nothing is saved until start is pressed.
                articleUnit = 10;
                selectUnit(0);
                break;
            case R.id.item_container_2:
                articleUnit = 20;
                selectUnit(1);
                break;
            case R.id.item_container_3:
                articleUnit = 30;
                selectUnit(2);
                break;

            //Show all or hide channels
            case R.id.view_more_tv:
            case R.id.float_view:
                // isExpanded still holds the old state here. Expanded goes back to four lines with
                // the float view, while collapsed removes the cap.
                if (isExpanded) {
                    floatView.setVisibility(VISIBLE);
                    flowLayout.setMaxLinesCount(4);
                    viewMoreText.setText(R.string.view_more_channels);
                } else {
                    floatView.setVisibility(GONE);
                    flowLayout.setMaxLinesCount(Integer.MAX_VALUE);
                    viewMoreText.setText(R.string.hide_channels);
                }
                // The arrow points down when the list is being collapsed and up when it is being
                // expanded, tinted with a fixed grey.
                int drawable = isExpanded? R.drawable.ic_arrow_drop_down_black_24dp : R.drawable.ic_arrow_drop_up_black_24dp;
                Drawable tintedDrawable = DrawableUtils.tintDrawable(getContext(), drawable, Color.parseColor("#9ca0ab"));
                viewMoreText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tintedDrawable, null);
                // Flipped only after the label and icon have been chosen from the old value.
                isExpanded = !isExpanded;
                // The adapter's clickListener is the FlowLayout set by setAdapter. Repopulating
                // recreates the chips so the new line limit takes effect, which requires
                // showChannels to have built channelAdapter.
                FlowItemAdapter.ItemListener listener = channelAdapter.clickListener;
                if (listener != null) {
                    ((FlowLayout) listener).populateViews();
                }
                break;

            //Start downloading
            case R.id.start_btn_container:
                selectedChannels.clear();
                // The event is logged with the network type before any check, so it is also
                // recorded for presses that end in a toast.
                AnalyticsReporter.logEvent3("offline_start", "net", NetworkUtils.getNetworkTypeName());

                // The selection comes from the items' isSelected flags, not from selectedCount.
                for (int i = 0; i < channels.size(); i++) {
                    if (channels.get(i).isSelected) {
                        selectedChannels.add(channels.get(i));
                    }
                }
                // An empty selection or no network shows a toast and returns without saving
                // anything or calling the listener.
                if (selectedChannels.size() == 0) {
                    CustomToast.showResourceToast(getContext(), R.string.no_channel_toast, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    CustomToast.showResourceToast(getContext(), R.string.offline_no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Joins the ids with commas and no trailing comma; for example, ids a, b and c
                // give a,b,c.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < selectedChannels.size(); i++) {
                    OfflineChannelItem item = selectedChannels.get(i);
                    builder.append(item.channelId);
                    if (i < selectedChannels.size() - 1) {
                        builder.append(",");
                    }
                }
                //save to preferences
                SharedPreferences preferences = PrefsCache.getNewsPrefs();
                // Saves the channel list, the current time and the unit in one asynchronous apply.
                // The unit key is the one initItemPanels reads, so the panel opens on this unit
                // next time.
                preferences.edit()
                        .putString("settings_channel_list", builder.toString())
                        .putLong("last_update_time_mils", System.currentTimeMillis())
                        .putInt("settins_channel_article_unit", articleUnit)
                        .apply();

                //notify callback listener
                if (clickListener != null) {
                    // Called after the save is queued, with the reused selectedChannels list.
                    clickListener.onStartDownload(selectedChannels, articleUnit);
                }
                break;
        }
    }

    public void setClickListener(ChannelSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the chosen channels and the articles-per-channel unit.
     */
    public interface ChannelSelectListener {
        void onStartDownload(ArrayList<OfflineChannelItem> items, int unit);
    }
}
