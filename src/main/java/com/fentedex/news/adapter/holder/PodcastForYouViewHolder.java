/*
 * Shows up to two podcast authors from item.follows in a fixed two-slot row, plus a "more" entry.
 * initViews builds parallel view lists in which index i in every list belongs to slot i, and wires
 * the images, info containers and more container to onClick. bindData clears both slots, fills
 * slot i from follows[i], and sends an impression report for each author it fills. onClick maps
 * the slot-1 and slot-2 views to openAuthor(0) and openAuthor(1), which open the author screen and
 * send a click report. The more container opens ListenActivity. Because payload updates also call
 * bindData, impressions are reported again on every rebind.
 */
package com.fentedex.news.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.click3.ReportItemBuilder;
import app.util4.FormatUtils;
import app.util9.ImageLoader;
import display.DensityUtils;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.explore.ListenActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuicore.R;

import java.util.ArrayList;
import java.util.List;

public class PodcastForYouViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {

    /**
     * Each of these lists holds exactly two views in slot order, filled in initViews. bindData and
     * openAuthor index them with 0 or 1 only.
     */
    public List<AppCompatImageView> imageViews;

    public List<TextView> titleViews;
    public List<TextView> listenNumViews;

    public List<ViewGroup> infoContainers;
    public List<View> playNumContainers;

    public View viewHeader;

    //more
    public View moreContainer;

    public PodcastForYouViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        // A payload update does a full rebind, which also sends the impression reports again.
        bindData();
    }

    @Override
    public void bindData() {

        // Both slots are reset first so a recycled row shows nothing stale when the item is null,
        // follows is null, or follows has fewer than two entries.
        for (AppCompatImageView imageView : imageViews) {
            imageView.setImageDrawable(null);
        }
        for (TextView titleView : titleViews) {
            titleView.setText("");
        }
        for (TextView listenNumView : listenNumViews) {
            listenNumView.setText("");
        }

        for (ViewGroup container : infoContainers) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the layout does not
            // shift.
            container.setVisibility(View.INVISIBLE);
        }


        if (item == null) {
            return;
        }

        List<FollowLabelData> labels = item.follows;
        if (labels == null) {
            return;
        }

        int size = labels.size();
        // At most two labels are shown. With five follows only indices 0 and 1 are bound; with one
        // follow slot 1 stays cleared from the reset above.
        for (int i = 0; i < size && i < 2; i++) {
            FollowLabelData follow = labels.get(i);

            if (follow != null) {
                // The logo is centre-cropped with corners rounded to 4dp, converted to pixels for
                // this context.
                ImageLoader.loadImageWithTransformations(itemView.getContext(), follow.logo, imageViews.get(i), R.drawable.ic_default, R.drawable.ic_default, new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(itemView.getContext(), 4)));
                titleViews.get(i).setText(follow.getName());
                listenNumViews.get(i).setText(FormatUtils.formatLongK(follow.viewNum));
                // The play-count container is hidden when viewNum is 0 or below.
                playNumContainers.get(i).setVisibility(follow.viewNum > 0 ? View.VISIBLE : View.GONE);

                infoContainers.get(i).setVisibility(View.VISIBLE);

                // Each displayed author gets its own impression report, keyed by follow.id through
                // ReportItemBuilder with "5" and action "01".
                Report.Builder rb = new Report.Builder()
                        .channelId(channelId)
                        .sid(item.sid);
                Report report = ReportItemBuilder.buildItemReport(rb, follow.id, "5", "01")
                        .followTopics(getTopicId(item))
                        .refer(getRefer())
                        .build();
                AnalyticsReporter.report(report);
            } else {
                // A null entry in follows leaves its slot blank with the default image.
                imageViews.get(i).setImageResource(R.drawable.ic_default);
                titleViews.get(i).setText("");
                listenNumViews.get(i).setText("");
                infoContainers.get(i).setVisibility(View.INVISIBLE);
            }
        }


    }

    @Override
    public Report.Builder buildReport(ListArticle article) {
        // No builder is returned; this holder sends its reports itself, from bindData and
        // openAuthor.
        return null;
    }

    @Override
    public void initViews(@NonNull View itemView) {
        imageViews = new ArrayList<>();

        titleViews = new ArrayList<>();
        listenNumViews = new ArrayList<>();
        infoContainers = new ArrayList<>();
        playNumContainers = new ArrayList<>();
        TextView title = itemView.findViewById(com.galviza.britenex.R.id.tv_title);
        viewHeader = itemView.findViewById(com.galviza.britenex.R.id.view_header);
        moreContainer = itemView.findViewById(com.galviza.britenex.R.id.more_container);

        imageViews.add(itemView.findViewById(com.galviza.britenex.R.id.image_1));
        imageViews.add(itemView.findViewById(com.galviza.britenex.R.id.image_2));

        titleViews.add(itemView.findViewById(com.galviza.britenex.R.id.tv_title1));
        titleViews.add(itemView.findViewById(com.galviza.britenex.R.id.tv_title2));

        listenNumViews.add(itemView.findViewById(com.galviza.britenex.R.id.tv_listen_num1));
        listenNumViews.add(itemView.findViewById(com.galviza.britenex.R.id.tv_listen_num2));

        infoContainers.add(itemView.findViewById(com.galviza.britenex.R.id.info_1));
        infoContainers.add(itemView.findViewById(com.galviza.britenex.R.id.info_2));

        playNumContainers.add(itemView.findViewById(com.galviza.britenex.R.id.play_num_container1));
        playNumContainers.add(itemView.findViewById(com.galviza.britenex.R.id.play_num_container2));


        moreContainer.setOnClickListener(this);

        for (AppCompatImageView imageView : imageViews) {
            imageView.setOnClickListener(this);
        }

        for (ViewGroup container : infoContainers) {
            container.setOnClickListener(this);
        }
    }

    /**
     * onClick passes 0 or 1. A missing item, a null follows list, an index at or past the list
     * size, or a null entry makes this do nothing.
     */
    public final void openAuthor(int index) {
        if (item == null) {
            return;
        }

        List<FollowLabelData> labels = item.follows;
        if (labels == null) {
            return;
        }

        if (index >= labels.size()) {
            return;
        }
        FollowLabelData follow = labels.get(index);
        if (follow != null) {
            PodcastAuthorActivity.launch(activity, follow.id);

            Report.Builder rb = new Report.Builder()
                    .channelId(channelId)
                    .sid(item.sid);
            // This is the click counterpart of the impression in bindData: the same "5" and
            // follow.id, but action "10".
            Report report = ReportItemBuilder.buildItemReport(rb, follow.id, "5", "10")
                    .progress(item.isOffline ? "Offline" : "Online")
                    .refer(getRefer())
                    .build();
            AnalyticsReporter.report(report);
        }
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }

        int id = v.getId();
        // The more entry opens ListenActivity from the row's context and reports a "button_click"
        // with refer "podcast_more".
        if (id == com.galviza.britenex.R.id.more_container) {
            Intent intent = new Intent(itemView.getContext(), ListenActivity.class);
            itemView.getContext().startActivity(intent);

            AnalyticsReporter.report(new Report.Builder().channelId(channelId).sid(item.sid)
                    .sourceType("5").action("button_click").refer("podcast_more").build());

        } else if (id == com.galviza.britenex.R.id.image_1 || id == com.galviza.britenex.R.id.info_1) {
            openAuthor(0);

        } else if (id == com.galviza.britenex.R.id.image_2 || id == com.galviza.britenex.R.id.info_2) {
            openAuthor(1);

        }
    }
}
