/*
 * Binds a channel card that shows the channel name and up to three podcast authors, each with an
 * avatar, a name and a listen count, and turns taps on the card into navigation. initViews
 * collects the three author slots into parallel lists indexed 0 to 2. bindData fills those slots
 * from ChannelAuthors.follows and keeps the bound object in channelAuthors. onClick and openAuthor
 * read that stored object to open either the channel's category page or an author's page. Each
 * author shown and each tap is also sent to AnalyticsReporter.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.activity.PodCastCategoryActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.data.ChannelAuthors;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.util9.ImageLoader;

import display.DensityUtils;

/**
 * @desc ViewHolder for the channel authors card
 **/
public class ChannelAuthorsViewHolder
        extends ListenBaseViewHolder
        implements View.OnClickListener {

    public TextView titleView;// channel name
    public View headerView;// title container
    /**
     * Index i of avatarImages, nameViews, listenNumViews, infoContainers and viewNumContainers
     * always belongs to the same author slot; initViews fills every list with exactly three views
     * in the same order.
     */
    public List<AppCompatImageView> avatarImages;
    public List<TextView> nameViews;
    public List<TextView> listenNumViews;
    public List<ViewGroup> infoContainers;
    public List<View> viewNumContainers;

    /**
     * Last ChannelAuthors bound; it stays null until one is bound, and onClick ignores taps while
     * it is null.
     */
    public ChannelAuthors channelAuthors;

    public ChannelAuthorsViewHolder(@NonNull Activity activity,
                                    @NonNull Fragment fragment,
                                    @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData(BaseData baseData) {
        // Holders are reused for other rows, so every slot is cleared first and slots the data
        // below does not fill stay empty; INVISIBLE rather than GONE keeps a hidden slot's space,
        // so filled slots keep their positions.
        titleView.setText("");

        for (AppCompatImageView imageView : avatarImages) {
            imageView.setImageDrawable(null);
        }
        for (TextView textView : nameViews) {
            textView.setText("");
        }
        for (TextView listenNumView : listenNumViews) {
            listenNumView.setText("");
        }

        for (ViewGroup container : infoContainers) {
            container.setVisibility(View.INVISIBLE);
        }

        if (baseData instanceof ChannelAuthors) {
            channelAuthors = (ChannelAuthors) baseData;

            itemView.setVisibility(View.VISIBLE);
            titleView.setText(channelAuthors.channelName);
            if (channelAuthors.follows != null) {
                // The loop stops at three because there are only three slots; with five follows
                // only indices 0 to 2 are bound, and with two follows slot 2 keeps the cleared,
                // invisible state set above.
                for (int i = 0; i < channelAuthors.follows.size() && i < 3; i++) {
                    FollowLabelData author = channelAuthors.follows.get(i);
                    if (author != null) {
                        // Loads the logo center-cropped with 4 dp rounded corners, showing
                        // ic_default while it loads and if loading fails.
                        ImageLoader.loadImageWithTransformations(
                                itemView.getContext(),
                                author.logo,
                                avatarImages.get(i),
                                R.drawable.ic_default,
                                R.drawable.ic_default,
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 4)));
                        nameViews.get(i).setText(author.getName());
                        listenNumViews.get(i).setText(FormatUtils.formatLongK(author.viewNum));
                        // The count row is hidden entirely when viewNum is zero or negative, so an
                        // author without plays shows no count even though the text is still set.
                        viewNumContainers.get(i).setVisibility(author.viewNum > 0 ? View.VISIBLE : View.GONE);
                        // Once the slot is shown, an event with action "01" is reported for this
                        // author; this runs on every bind, so a rebound row reports again.
                        infoContainers.get(i).setVisibility(View.VISIBLE);

                        // report
                        AnalyticsReporter.report(new Report.Builder()
                                .itemId(author.id)
                                .title(author.name)
                                .channelId(channelAuthors.channelId)
                                .sourceType("5")
                                .action("01")
                                .refer("listen_podcast")
                                .build());
                    } else {
                        // A null entry keeps its slot but shows the default avatar and hides the
                        // text, so the authors after it stay in their own slots.
                        avatarImages.get(i).setImageResource(R.drawable.ic_default);
                        nameViews.get(i).setText("");
                        listenNumViews.get(i).setText("");
                        infoContainers.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // Any other data type hides the whole card.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(View view) {
        avatarImages = new ArrayList<>();
        nameViews = new ArrayList<>();
        listenNumViews = new ArrayList<>();
        infoContainers = new ArrayList<>();
        viewNumContainers = new ArrayList<>();

        titleView = view.findViewById(com.galviza.britenex.R.id.tv_title);
        headerView = view.findViewById(com.galviza.britenex.R.id.view_header);

        // The order of the add calls fixes the slot index: image_1, tv_title1, tv_listen_num1,
        // info_1 and view_num_container1 are all index 0, which matches follows.get(0) in bindData
        // and openAuthor(0) in onClick.
        avatarImages.add((AppCompatImageView) view.findViewById(com.galviza.britenex.R.id.image_1));
        avatarImages.add((AppCompatImageView) view.findViewById(com.galviza.britenex.R.id.image_2));
        avatarImages.add((AppCompatImageView) view.findViewById(com.galviza.britenex.R.id.image_3));
        nameViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_title1));
        nameViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_title2));
        nameViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_title3));
        listenNumViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_listen_num1));
        listenNumViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_listen_num2));
        listenNumViews.add((TextView) view.findViewById(com.galviza.britenex.R.id.tv_listen_num3));
        infoContainers.add((ViewGroup) view.findViewById(com.galviza.britenex.R.id.info_1));
        infoContainers.add((ViewGroup) view.findViewById(com.galviza.britenex.R.id.info_2));
        infoContainers.add((ViewGroup) view.findViewById(com.galviza.britenex.R.id.info_3));
        viewNumContainers.add((View) view.findViewById(com.galviza.britenex.R.id.view_num_container1));
        viewNumContainers.add((View) view.findViewById(com.galviza.britenex.R.id.view_num_container2));
        viewNumContainers.add((View) view.findViewById(com.galviza.britenex.R.id.view_num_container3));

        // The avatar and the info block of a slot both route to onClick, which maps them to the
        // same author index.
        headerView.setOnClickListener(this);

        for (AppCompatImageView imageView : avatarImages) {
            imageView.setOnClickListener(this);
        }
        for (ViewGroup container : infoContainers) {
            container.setOnClickListener(this);
        }
    }

    /**
     * Opens the author at the given slot index and reports an event with action "10". It does
     * nothing when no data is bound, when the index is past the end of follows (for example index
     * 2 with only two follows) or when the entry is null, so taps on empty slots are ignored.
     */
    public final void openAuthor(int typeInList) {
        if (channelAuthors != null
                && channelAuthors.follows != null
                && typeInList < channelAuthors.follows.size()) {
            FollowLabelData author = channelAuthors.follows.get(typeInList);
            if (author != null) {
                PodcastAuthorActivity.launch(activity, author.id);

                // report
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(author.id)
                        .title(author.name)
                        .channelId(channelAuthors.channelId)
                        .sourceType("5")
                        .action("10")
                        .refer("listen_podcast")
                        .build());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before any ChannelAuthors has been bound are dropped, because every
        // branch reads channelAuthors.
        if (channelAuthors == null) {
            return;
        }

        switch (v.getId()) {
            case com.galviza.britenex.R.id.view_header:
                // The header opens PodCastCategoryActivity in podcast mode for this channel,
                // passing the channel id and name as extras.
                Intent intent = new Intent(activity, PodCastCategoryActivity.class);
                intent.putExtra("is_pod_cast", true);
                intent.putExtra("channel_id", channelAuthors.channelId);
                intent.putExtra("channel_name", channelAuthors.channelName);
                activity.startActivity(intent);

                // report
                AnalyticsReporter.report(new Report.Builder()
                        .title(channelAuthors.channelName)
                        .itemId(channelAuthors.channelId)
                        .channelId(channelAuthors.channelId)
                        .action("button_click")
                        .refer("listen_podcast_more")
                        .build());
                break;
            // The avatar id and info id of the same slot share a case, so a tap on either opens
            // the same author.
            case com.galviza.britenex.R.id.image_1:
            case com.galviza.britenex.R.id.info_1:
                openAuthor(0);
                break;
            case com.galviza.britenex.R.id.image_2:
            case com.galviza.britenex.R.id.info_2:
                openAuthor(1);
                break;
            case com.galviza.britenex.R.id.image_3:
            case com.galviza.britenex.R.id.info_3:
                openAuthor(2);
                break;
            default:
                break;
        }
    }
}
