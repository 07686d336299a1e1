/*
 * Feeds the onboarding channel grid: one tile per option, followed by three blank cells. bind
 * writes each tile's position into its view tag, and a tap reads that tag back. The tap flips the
 * shared ChannelOption, redraws the tile's images directly without notifying the adapter, and then
 * updates the activity's selection state and continue button.
 */
package com.fentedex.news.guide;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;

import app.util4.FormatUtils;

import guide.ChannelOption;

import java.util.ArrayList;
import java.util.List;

public class GuideLineAdapter extends RecyclerView.Adapter {

    public List<ChannelOption> items;
    public SelectionListener listener;

    public GuideLineAdapter(@NonNull List<ChannelOption> items) {
        // The list is copied but the ChannelOption objects are shared with the caller, so toggles
        // are visible in the activity's list.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Adds one row of three blank cells when there are options. Example: 7 options give 10
        // positions, with 7 to 9 blank. An empty list gives 0 positions.
        return items.size() > 0 ? items.size() + 3 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a real tile and -1 a trailing blank cell; onCreateViewHolder treats any non-zero
        // type as blank.
        return position < items.size() ? 0 : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return new EmptyViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_guidle_empty, parent, false));
        }
        return new BaseViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_guidle_item, parent, false));
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    public class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    public class BaseViewHolder extends ViewHolder implements View.OnClickListener {
        public ImageView circleImage;
        public TextView nameText;
        public ImageView foregroundImage;
        public ImageView backgroundImage;

        public BaseViewHolder(View itemView) {
            super(itemView);
            circleImage = itemView.findViewById(R.id.circle_img);
            nameText = itemView.findViewById(R.id.name);
            foregroundImage = itemView.findViewById(R.id.foreground_img);
            backgroundImage = itemView.findViewById(R.id.background_img);
            itemView.setOnClickListener(this);
        }


        @Override
        public void bind(int position) {
            ChannelOption item = items.get(position);
            nameText.setText(item.title);
            // The position is stored in the tag because onClick uses it to find the option.
            itemView.setTag(position);
            if (item.enabled) {
                foregroundImage.setImageResource(R.drawable.group_foreground_selected);
                circleImage.setImageResource(R.drawable.select_done);
            } else {
                foregroundImage.setImageResource(R.drawable.group_foreground_un_selected);
                circleImage.setImageResource(R.drawable.select_oval);
            }
            // priority holds the drawable resource found by the activity, or 0 when none was
            // found.
            backgroundImage.setImageResource(item.priority);
        }

        @Override
        public void onClick(View v) {
            // The tag is the position from the last bind, set before the view can be tapped.
            int position = (int) v.getTag();
            ChannelOption item = items.get(position);
            item.enabled = !item.enabled;
            if (item.enabled) {
                foregroundImage.setImageResource(R.drawable.group_foreground_selected);
                circleImage.setImageResource(R.drawable.select_done);
            } else {
                foregroundImage.setImageResource(R.drawable.group_foreground_un_selected);
                circleImage.setImageResource(R.drawable.select_oval);
            }
            backgroundImage.setImageResource(item.priority);
            SelectionListener listener1 = GuideLineAdapter.this.listener;
            if (listener1 != null) {
                boolean enabled = item.enabled;
                GuideLineActivity activity = (GuideLineActivity) listener1;
                if (position >= 0 && position < activity.items.size()) {
                    // The option is the same object already flipped above, so this assignment
                    // repeats the new value.
                    activity.items.get(position).enabled = enabled;
                    int selectedCount = 0;
                    for (ChannelOption option : activity.items) {
                        if (option.enabled) {
                            selectedCount++;
                        }
                    }
                    // Zero selections disables the button and formats the prompt with 1 - 0 = 1
                    // remaining.
                    if (selectedCount < 1) {
                        activity.selectButton.setEnabled(false);
                        activity.selectButton.setText(FormatUtils.formatResString(activity, R.string.select_prefix_to_continue, 1 - selectedCount));
                        activity.selectButton.setTextColor(Color.parseColor("#9ca0ab"));
                        activity.selectButton.setBackgroundColor(Color.parseColor("#f2f3f5"));
                    } else {
                        activity.selectButton.setEnabled(true);
                        activity.selectButton.setText(R.string.select_continue);
                        activity.selectButton.setBackgroundColor(Color.parseColor("#ff3a4f"));
                        activity.selectButton.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * Declares no methods; the adapter reaches the activity through the cast in
     * BaseViewHolder.onClick.
     */
    public interface SelectionListener {
    }
}
