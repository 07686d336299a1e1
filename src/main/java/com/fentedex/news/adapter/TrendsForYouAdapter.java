/*
 * Shows one page of trending labels, each with a hashtag-style name and, when the count is
 * positive, a compact view count with an eye icon and a dot. labels is taken from the data's
 * current page once, in the constructor, so showing another page means assigning labels again or
 * building a new adapter. Each bind also sends an exposure report carrying the label's rank across
 * pages. Clicks go to an ActionClickListener built from the holder and the label.
 */
package com.fentedex.news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.util4.FormatUtils;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.TrendsForYouData;
import com.galviza.britenex.R;

import java.util.List;

public class TrendsForYouAdapter extends RecyclerView.Adapter {

    public TrendsForYouData trendsData;

    /**
     * Stays null when the adapter is built without data; getItemCount then reports 0 and binding
     * returns early.
     */
    public List<FollowLabelData> labels;

    public final String channelId;

    public TrendsForYouAdapter(TrendsForYouData trendsData, String channelId) {
        this.trendsData = trendsData;
        this.channelId = channelId;
        if (trendsData != null) {
            this.labels = trendsData.getCurrentPageData();
        }
    }

    @Override
    public int getItemCount() {
        return this.labels != null ? this.labels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (this.labels == null) {
            return;
        }
        String index = null;
        // The rank assumes three labels per page: page 2, position 1 gives 2*3+1+1 = 8. Without
        // data the report goes out with a null index.
        if (trendsData != null) {
            // 1-based position across pages
            index = String.valueOf(
                trendsData.getCurrentPage() * 3 + position + 1);
        }

        final FollowLabelData label = this.labels.get(position);
        String channelId = this.channelId;
        if (label != null) {
            // A label named music shows "# music"; a null name shows "# null".
            vh.nameView.setText(String.format("# %s", label.name));
            long viewNum = label.exposureNum;
            // Zero or negative counts hide the eye and the dot and clear the text, so a recycled
            // row never keeps an old number.
            if (viewNum > 0) {
                vh.viewNumView.setText(FormatUtils.formatCountKM(viewNum));

                vh.eyeIcon.setVisibility(View.VISIBLE);
                vh.viewPoint.setVisibility(View.VISIBLE);
            } else {
                vh.viewNumView.setText("");
                vh.eyeIcon.setVisibility(View.GONE);
                vh.viewPoint.setVisibility(View.GONE);
            }
            // The report is sent on every bind, so a row scrolled back into view is reported
            // again.
            AnalyticsReporter.report(new Report.Builder()
                .channelId(channelId)
                .itemId(label.id)
                .action("01")
                .refer("trending")
                .actionParam(index)
                .build());
        } else {
            // A null entry blanks the row rather than keeping a recycled label's text.
            vh.nameView.setText("");
            vh.viewNumView.setText("");
            vh.eyeIcon.setVisibility(View.GONE);
            vh.viewPoint.setVisibility(View.GONE);
        }
        // Attached even when label is null, so the listener receives whatever sits at this
        // position.
        holder.itemView.setOnClickListener(new ActionClickListener(vh, label));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX;
        static {
            DEFAULT_INDEX = 0;
        }

        public final TextView nameView;
        public final AppCompatImageView viewPoint;
        public final TextView viewNumView;
        public final AppCompatImageView eyeIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            viewPoint = itemView.findViewById(R.id.view_point);
            viewNumView = itemView.findViewById(R.id.tv_view_num);
            eyeIcon = itemView.findViewById(R.id.iv_eye);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflaterUtils.inflateView(parent,
            R.layout.more_layout_trends_for_you_item, parent, false);
        return new ViewHolder(itemView);
    }
}
