/*
 * Drives the channel-adjust screen as one flat list: a header, the shown channels, a second
 * header, then the remaining channels, all drawn from channelList. Adapter positions map onto the
 * list by offset. Shown channels sit one after the first header and the rest two after it, so
 * channelList must hold its shown entries first and shownCount must match their number. The counts
 * and chosen index are taken once in the constructor. The click, long-click, hide and show
 * listeners each receive the adapter and the holder they act on.
 */
package com.fentedex.news.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.activity.TabAdjustActivity;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import compat.drawable.ResourceUtils;
import display.DensityUtils;
import app.callback3.ChannelAdjustListener;
import callbacks.ItemTouchAdapter;
import app.callback3.LayoutInflaterUtils;

public class ChannelListAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    /**
     * Filled from ChannelItem.getChannelItems at construction. Reordering or removing entries here
     * leaves the source list's order unchanged, although the ChannelData objects themselves are
     * shared.
     */
    public List<ChannelData> channelList = new ArrayList<>();

    /**
     * Index into channelList of the chosen channel. The shown row at adapter position
     * chosenChannelIndex + 1 displays the chosen icon.
     */
    public int chosenChannelIndex;
    /**
     * Number of entries with show set, counted once here. It decides where the second header
     * falls.
     */
    public int shownCount;
    public int lockedCount;

    public boolean editMode;
    public ChannelAdjustListener dragListener;
    public TabAdjustActivity activity;

    public ChannelListAdapter(TabAdjustActivity tabAdjustActivity, ChannelAdjustListener channelAdjustListener) {
        this.dragListener = channelAdjustListener;
        this.activity = tabAdjustActivity;

        this.channelList.clear();
        this.channelList.addAll(ChannelItem.getChannelItems());

        this.chosenChannelIndex = ChannelItem.getChosenChannel();
        this.shownCount = 0;
        this.lockedCount = 0;
        this.editMode = false;

        // A channel can be both locked and shown, in which case it counts toward both totals.
        for (ChannelData node : this.channelList) {
            if (node.lock) {
                this.lockedCount = lockedCount + 1;
            }
            if (node.show) {
                this.shownCount = shownCount + 1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelBaseViewHolder channelBaseViewHolder;

        switch (viewType) {
            case 1:
                channelBaseViewHolder = new EditViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_channel_edit, parent, false));
                break;
            case 2:
                channelBaseViewHolder = new ChannelViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_channel_item, parent, false));
                break;
            case 3:
                channelBaseViewHolder = new OtherChannelViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_other_channel_item, parent, false));
                break;
            default:
                // Only types 1 to 3 from getItemViewType are expected; any other type throws.
                throw new RuntimeException();
        }
        return channelBaseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChannelBaseViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        int count;
        // When every channel is shown, the second header is dropped. For example, 5 channels all
        // shown give 6 rows, while 3 of 5 shown give 7 rows.
        if (this.shownCount == this.channelList.size()) {
            count = this.channelList.size() + 1;
        } else {
            count = this.channelList.size() + 2;
        }
        return count;
    }

    // 1: section header, 2: shown channel, 3: other channel
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (position <= this.shownCount) {
            return 2;
        }
        // With shownCount 3, positions 1 to 3 are shown channels, 4 is the second header and 5
        // onward are other channels. When every channel is shown, the item count never reaches
        // this position.
        if (position == this.shownCount + 1) {
            return 1;
        }
        return 3;
    }


    public abstract class ChannelBaseViewHolder extends RecyclerView.ViewHolder {
        public final ChannelListAdapter adapter = ChannelListAdapter.this;
        public ChannelBaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(int position);
    }


    public class ChannelViewHolder extends ChannelBaseViewHolder {

        public TextView channelNameView;
        public ImageView chosenIcon;
        public ImageView removeIcon;
        public ImageView newSignIcon;
        public ChannelViewHolder self = this;

        public ChannelViewHolder(View view) {
            super(view);
            this.chosenIcon = (ImageView) view.findViewById(R.id.chosen_channel);
            this.removeIcon = (ImageView) view.findViewById(R.id.remove_channel);
            this.channelNameView = (TextView) view.findViewById(R.id.channel_name);
            ImageView addIcon = (ImageView) view.findViewById(R.id.add_channel);
            this.newSignIcon = (ImageView) view.findViewById(R.id.new_sign);
            view.setOnClickListener(new ChannelClickListener(self, ChannelListAdapter.this));
            view.setOnLongClickListener(new ChannelLongClickListener(self, ChannelListAdapter.this));
            this.removeIcon.setOnClickListener(new ChannelHideListener(self, ChannelListAdapter.this));
        }

        @Override
        public void bind(int position) {
            // Positions run one past list indexes because of the leading header. With
            // chosenChannelIndex 0, the icon appears at position 1.
            if (position == ChannelListAdapter.this.chosenChannelIndex + 1) {
                this.chosenIcon.setVisibility(View.VISIBLE);
            } else {
                this.chosenIcon.setVisibility(View.GONE);
            }

            // The remove icon appears only in edit mode and only for unlocked channels, so locked
            // channels never show it.
            if (ChannelListAdapter.this.editMode && !ChannelListAdapter.this.channelList.get(position - 1).lock) {
                this.removeIcon.setVisibility(View.VISIBLE);
            } else {
                this.removeIcon.setVisibility(View.GONE);
            }
            if (ChannelListAdapter.this.channelList.get(position - 1).isNew) {
                this.newSignIcon.setVisibility(View.VISIBLE);
            } else {
                this.newSignIcon.setVisibility(View.GONE);
            }

            this.channelNameView.setText(ChannelListAdapter.this.channelList.get(position - 1).channelName);
        }
    }


    public class OtherChannelViewHolder extends ChannelBaseViewHolder {

        public TextView channelNameView;

        public OtherChannelViewHolder(View view) {
            super(view);
            this.channelNameView = (TextView) view.findViewById(R.id.channel_name);
            ImageView addIcon = (ImageView) view.findViewById(R.id.add_channel);
            addIcon.setOnClickListener(new ChannelShowListener(this, ChannelListAdapter.this));
        }

        @Override
        public void bind(int position) {
            // Other channels sit after two headers, so position p maps to list index p - 2. With 3
            // shown channels, position 5 reads channelList.get(3).
            this.channelNameView.setText(ChannelListAdapter.this.channelList.get(position - 2).channelName);
        }
    }

    public class EditViewHolder extends ChannelBaseViewHolder {

        public TextView tapEditView;

        public EditViewHolder(View handle) {
            super(handle);
            this.tapEditView = (TextView) handle.findViewById(R.id.tap_edit);
        }

        @Override
        public void bind(int position) {
            RelativeLayout.LayoutParams params;

            // Position 0 is the top header: regular 14sp grey text whose wording follows editMode.
            // Any other header is the bold 18sp more-channels title, with wider top and bottom
            // margins.
            if (position == 0) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Margins are given in dp and converted with the activity's density. The start
                // margin is also set so the indent applies in right-to-left layouts.
                params.setMargins(DensityUtils.dpToPx(ChannelListAdapter.this.activity, 14), DensityUtils.dpToPx(ChannelListAdapter.this.activity, 10), 0, DensityUtils.dpToPx(ChannelListAdapter.this.activity, 10));
                params.setMarginStart(DensityUtils.dpToPx(ChannelListAdapter.this.activity, 14));
                this.tapEditView.setLayoutParams(params);
                this.tapEditView.setTypeface(Typeface.DEFAULT);
                this.tapEditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                this.tapEditView.setTextColor(Color.parseColor("#9ca0ab"));

                if (!ChannelListAdapter.this.editMode) {
                    this.tapEditView.setText(R.string.tap_channel);
                    return;
                } else {
                    this.tapEditView.setText(R.string.edit_hint);
                    return;
                }
            }

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(DensityUtils.dpToPx(ChannelListAdapter.this.activity, 14), DensityUtils.dpToPx(ChannelListAdapter.this.activity, 25), 0, DensityUtils.dpToPx(ChannelListAdapter.this.activity, 20));
            params.setMarginStart(DensityUtils.dpToPx(ChannelListAdapter.this.activity, 14));
            this.tapEditView.setLayoutParams(params);
            this.tapEditView.setTypeface(Typeface.DEFAULT_BOLD);
            this.tapEditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            this.tapEditView.setText(R.string.more_channels);
            this.tapEditView.setTextColor(ResourceUtils.getColor(this.tapEditView.getContext(), R.color.color_87));
        }
    }
}
