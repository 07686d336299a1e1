/*
 * Shows match statistics as rows comparing the home and away value of each measure.
 * onBindViewHolder hands the entry at a position to the holder's refreshViews. That method writes
 * both numbers and the measure name, then sizes two ProgressbarViews by each side's share of the
 * total. A null list gives no rows.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.StatisticsBean;
import com.fentedex.news.football.widget.ProgressbarView;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.LayoutInflaterUtils;

/**
 * @ClassName StatisticsAdapter
 * 技术统计数据适配器
 * 
 */
public class StatisticsAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports 0.
     */
    public List<StatisticsBean.Statistics> statistics;

    public StatisticsAdapter(List<StatisticsBean.Statistics> statistics) {
        this.statistics = statistics;
    }

    @Override
    public int getItemCount() {
        return statistics == null ? 0 : statistics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatisticsHolder viewHolder = (StatisticsHolder) holder;
        StatisticsBean.Statistics data = statistics.get(position);
        viewHolder.refreshViews(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_statistics, parent, false);
        return new StatisticsHolder(view);
    }

    /**
     * Finds the five row views once; refreshViews sets all of them on each bind, so nothing
     * carries over from a recycled row.
     */
    public class StatisticsHolder extends RecyclerView.ViewHolder {

        public TextView homeValueText;
        public ProgressbarView homeBar;
        public TextView nameText;
        public ProgressbarView awayBar;
        public TextView awayValueText;

        public StatisticsHolder(View itemView) {
            super(itemView);
            homeValueText = itemView.findViewById(R.id.homeValue);
            homeBar = itemView.findViewById(R.id.homeBar);
            nameText = itemView.findViewById(R.id.name);
            awayBar = itemView.findViewById(R.id.awayBar);
            awayValueText = itemView.findViewById(R.id.awayValue);
        }

        void refreshViews(StatisticsBean.Statistics data) {
            int homeValue = data.getHomeTeamValue();
            homeValueText.setText(String.valueOf(homeValue));

            int awayValue = data.getAwayTeamValue();
            awayValueText.setText(String.valueOf(awayValue));

            // Holding the total as a float makes the divisions below fractional rather than
            // integer: home 6 and away 4 give a sum of 10.0, so the bars get 0.6 and 0.4, which
            // add up to 1.
            float sum = homeValue + awayValue;
            nameText.setText(data.getName());

            // Each bar gets its own fixed direction value on every bind, alongside its progress.
            homeBar.setDirection(355);
            awayBar.setDirection(904);
            homeBar.setProgress(homeValue / sum);
            awayBar.setProgress(awayValue / sum);
        }
    }
}
