/*
 * Binds a row that hosts a nested RecyclerView of trending follow labels, with a bottom button.
 * bindData wraps the article's follows in a new TrendsForYouData and a new TrendsForYouAdapter,
 * then sets the button text and icon from whether that data is on its last page. The bottom
 * button's clicks go to a SwitchClickListener that holds this holder. The holder keeps data and
 * adapter public so other code can reach them.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.TrendsForYouAdapter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TrendsForYouData;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

import app.click3.SwitchClickListener;

import app.callback3.ArticleListView;

public class TrendsForYouViewHolder extends BaseViewHolder<ListArticle> {

    public RecyclerView recyclerView;
    public ViewGroup btnBottom;
    public TextView tvBottom;
    public AppCompatImageView ivBottom;
    public TrendsForYouData data;
    public TrendsForYouAdapter adapter;

    public TrendsForYouViewHolder(@NonNull FragmentActivity a, @NonNull Fragment f, @NonNull View itemView) {
        super(a, f, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle item) {
        // Unlike the coverage holders, this builder never returns null; refer is always "trending"
        // rather than coming from getRefer.
        return new Report.Builder().channelId(channelId)
                .sid(item.sid)
                .action("01")
                .refer("trending");
    }


    @Override
    public void bindData() {

        // Each full bind makes new data and a new adapter, dropping any paging state from the
        // previous bind.
        data = new TrendsForYouData();
        data.setFollowLabelData(item.follows);
        adapter = new TrendsForYouAdapter(data, channelId);
        recyclerView.setAdapter(adapter);
        updateBottomButton();
    }

    @Override
    public void bindPayloads(int position, @NonNull ArticleListView v, List<Object> payloads) {
        // Only an empty payload list causes a rebind; a non-empty one changes nothing here.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        }
    }

    @Override
    public void initViews(@NonNull View view) {

        recyclerView = view.findViewById(R.id.recycler_view);

        btnBottom = view.findViewById(R.id.btn_bottom);
        tvBottom = view.findViewById(R.id.tv_bottom);
        ivBottom = view.findViewById(R.id.iv_bottom);

        btnBottom.setOnClickListener(new SwitchClickListener(this));
    }

    /**
     * data is null until bindData runs, so this must only be called after a bind. On the last page
     * the button offers the full trending list; otherwise it offers a refresh.
     */
    public final void updateBottomButton() {
        if (data.isLastPage()) {
            tvBottom.setText(R.string.view_full_trending_topics);
            ivBottom.setImageResource(R.drawable.svg_arrow_right_bluey_grey_16dp);
        } else {
            tvBottom.setText(R.string.refresh);
            ivBottom.setImageResource(R.drawable.svg_refresh);
        }
    }
}
