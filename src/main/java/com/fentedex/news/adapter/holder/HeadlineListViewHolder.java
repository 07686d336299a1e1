/*
 * Binds one ListArticle into a headline list row and turns taps on it into navigation and
 * analytics. bindViews looks up the row's views and makes the holder the listener of both audio
 * badges. bindData then hides every optional view and fills the row according to the item's type:
 * 20 for special coverage, 22 for live items, anything else for plain or audio articles. onClick
 * reads the article back from the tapped view's tag, so bindData must have run first. It marks the
 * item clicked, may start audio, picks a destination and reports the click, using the same source
 * types as buildReport.
 */
package com.fentedex.news.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.loader.ArticleCache;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.ImageLoader;
import app.callback3.ArticleListView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.SpecialCoverageVOBean;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

/**
 * Holder for a single ListArticle row, and the click listener for the whole row and both audio
 * badges.
 */
public class HeadlineListViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {

    public CircleImageView picImage;

    public TextView titleText;

    public TextView sourceText;

    public TextView publishTimeText;

    /**
     * The two audio badges are alternatives: the error one is used when the size or URL is
     * missing, the normal one when both are present, and after bindData at most one of them is
     * visible.
     */
    public View listeningErrorContainer;
    public View listeningNormalContainer;
    public ImageView listeningErrorEarphone;
    public ImageView listeningNormalEarphone;
    public TextView listeningSizeText;

    public TextView listeningDurationText;

    /**
     * rlContainer and specialTopicContainer are swapped as a pair: a special coverage with an id
     * shows the topic tag and hides rlContainer, otherwise the reverse.
     */
    public ViewGroup rlContainer;

    public ViewGroup specialTopicContainer;

    public TextView specialTopicText;

    /**
     * Live badge, left visible only for type 22 items whose subStyle is 11, 12 or 13.
     */
    public View liveContainer;
    public TextView liveStatusText;

    public HeadlineListViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle item) {
        int type = item.getType();
        String videoSource = null;
        if (type == 20) {
            final SpecialCoverageVOBean specialCoverage = item.specialCoverageVO;
            if (specialCoverage != null) {
                return new Report.Builder()
                        .itemId(specialCoverage.getId())
                        .sid(item.sid)
                        .title(specialCoverage.getTitle())
                        .action("01")
                        .refer(

                                getRefer()
                        )
                        .channelId(channelId)
                        .sourceType("8")

                        .followTopics(getTopicId(item));
            } else {
                return null;
            }

        } else if (item.getType() == 22){
            return new Report.Builder()
                    .itemId(item.id)
                    .sid(item.sid)
                    .title(item.title)
                    .action("01")
                    .refer(

                            getRefer()
                    )
                    .channelId(channelId)
                    .sourceType("9")

                    .followTopics(getTopicId(item));
        } else {
            return  new Report.Builder()
                    .itemId(item.id)
                    .sid(item.sid)
                    .title(item.title)
                    .action("01")
                    .refer(

                            getRefer()
                    )
                    .channelId(channelId)
                    .actionParam(item.isAudio ? "listen" : videoSource)
                    .sourceType("0")

                    .followTopics(getTopicId(item));
        }


    }

    @Override
    public void bindData() {
        // The title is reset to three lines and all optional views and the image are reset before
        // branching, so each branch only turns on what its item needs and nothing from an earlier
        // bind remains.
        ListArticle item = this.item;
        SpecialCoverageVOBean specialCoverage = item.specialCoverageVO;
        titleText.setMaxLines(3);
        listeningErrorContainer.setVisibility(View.GONE);
        listeningNormalContainer.setVisibility(View.GONE);
        listeningDurationText.setVisibility(View.GONE);
        liveContainer.setVisibility(View.GONE);
        picImage.setImageResource(R.drawable.ic_default);
        // Type 20 takes title and image from the special coverage rather than from the article;
        // the first thumbnail is cast to String for the loader.
        if (20 == item.getType()) {
            if (specialCoverage != null) {
                titleText.setText(specialCoverage.getTitle());
                if (specialCoverage.getThumbnails() != null && specialCoverage.getThumbnails().size() > 0) {
                    ImageLoader.loadImageWithPlaceholders(picImage, (String) specialCoverage.getThumbnails()
                            .get(0), null, R.drawable.ic_default, R.drawable.ic_default);
                }
            } else {
                titleText.setText(item.title);
            }
        } else if (22 == item.getType()) {
            // Live items keep at most two title lines and always get the live badge, which the
            // subStyle switch below may hide again.
            titleText.setMaxLines(2);
            titleText.setText(item.title);
            if (item.imgUrls != null && item.imgUrls.size() > 0) {
                ImageLoader.loadImageWithPlaceholders(picImage, item.imgUrls.get(0), null, R.drawable.ic_default, R.drawable.ic_default);
            }

            liveContainer.setVisibility(View.VISIBLE);
            // subStyle picks the badge: 11 shows postTime as a today/tomorrow text, 12 the
            // upper-cased live string, 13 the upper-cased end string on the ended background, and
            // any other value hides the badge.
            switch (item.subStyle) {
                case 11:
                    liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_bg);
                    liveStatusText.setText(TimeUtils2.formatTodayTomorrow(item.postTime));
                    break;
                case 12:
                    liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_bg);
                    liveStatusText.setText(BaseApp.getAppContext()
                            .getString(com.galviza.britenex.R.string.live)
                            .toUpperCase());
                    break;
                case 13:
                    liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_end_bg);
                    liveStatusText.setText(BaseApp.getAppContext()
                            .getString(com.galviza.britenex.R.string.end)
                            .toUpperCase());
                    break;
                default:
                    liveContainer.setVisibility(View.GONE);
                    break;
            }

        } else {
            titleText.setText(item.title);
            if (item.imgUrls != null && item.imgUrls.size() > 0) {
                ImageLoader.loadImageWithPlaceholders(picImage, item.imgUrls.get(0), null, R.drawable.ic_default, R.drawable.ic_default);
            }
            // Audio badges appear only for audio items that carry an AudioVO; both containers get
            // the item as tag because onClick reads the article from the tapped view.
            if (item.isAudio && item.audioVO != null) {
                listeningErrorContainer.setTag(item);
                listeningNormalContainer.setTag(item);
                AudioVO audioVO = item.audioVO;
                // A size of zero or less, or an empty URL, selects the error badge; for example
                // audioSize 0 with a valid URL still shows the error badge and no size.
                if (audioVO.audioSize <= 0 || TextUtils.isEmpty(audioVO.audioUrl)) {
                    //文件大小或地址获取不到
                    listeningErrorContainer.setVisibility(View.VISIBLE);
                    // While this item's audio is playing the badge shows the white earphone on
                    // red, otherwise the black earphone on white.
                    if (item.isAudioPlaying) {
                        listeningErrorEarphone.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                        listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                    } else {
                        listeningErrorEarphone.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                        listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                    }
                    listeningNormalContainer.setVisibility(View.GONE);
                } else {
                    //文件大小存在
                    listeningNormalContainer.setVisibility(View.VISIBLE);
                    listeningSizeText.setText(ArticleNavigator.formatAudioSize(audioVO.audioSize));
                    // The playing state also turns the size text white so it stays readable on the
                    // red background; otherwise it uses charcoal grey.
                    if (item.isAudioPlaying) {
                        listeningNormalEarphone.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                        listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                        listeningSizeText.setTextColor(Color.WHITE);
                    } else {
                        listeningNormalEarphone.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                        listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                        listeningSizeText.setTextColor(listeningSizeText.getContext().getResources().getColor(com.galviza.britenex.R.color.charcoal_grey));
                    }
                    listeningErrorContainer.setVisibility(View.GONE);
                }
                // The duration is shown with either badge whenever audioTime is positive,
                // independent of which badge was chosen.
                if (audioVO.audioTime > 0) {
                    listeningDurationText.setVisibility(View.VISIBLE);
                    listeningDurationText.setText(ArticleNavigator.formatAudioDuration(audioVO.audioTime));
                } else {
                    listeningDurationText.setVisibility(View.GONE);
                }
            } else {
                listeningErrorContainer.setVisibility(View.GONE);
                listeningNormalContainer.setVisibility(View.GONE);
                listeningDurationText.setVisibility(View.GONE);
            }
        }

        // Without a publisher the source text is hidden rather than left with an earlier value.
        if (item.publisher != null) {
            sourceText.setVisibility(View.VISIBLE);
            sourceText.setText(item.publisher.name);
        } else {
            sourceText.setVisibility(View.GONE);
        }
        // For type 22 with subStyle 11 the live badge already shows postTime, so the publish time
        // is blanked instead of repeating it.
        if (22 == item.getType() && item.subStyle == 11) {
            publishTimeText.setText("");
        } else {
            publishTimeText.setText(TimeUtils2.formatConditionalTime(item.postTime, true, isSpecialOrFollowList()));
        }
        // The row carries the item as tag, which onClick casts back to ListArticle.
        itemView.setOnClickListener(this);
        itemView.setTag(item);
        // A coverage id is enough to turn the row into the topic variant, showing the coverage
        // tips prefixed with "#".
        if(specialCoverage != null && !TextUtils.isEmpty(specialCoverage.getId())){
            rlContainer.setVisibility(View.GONE);
            specialTopicContainer.setVisibility(View.VISIBLE);
            specialTopicText.setText(String.format("#%s", specialCoverage.getTips()));
        }else{
            rlContainer.setVisibility(View.VISIBLE);
            specialTopicContainer.setVisibility(View.GONE);
        }
        // Text colour follows the stored isClicked flag, so a row bound again still shows whether
        // it was opened.
        updateTextColors(item.isClicked);
    }

    @Override
    public void initViews(@NonNull View view) {
        // Must run before bindData and onClick, which use these fields without null checks; only
        // the audio badges get the click listener here, the row itself gets it in bindData.
        picImage = view.findViewById(com.galviza.britenex.R.id.iv_pic);
        titleText = view.findViewById(com.galviza.britenex.R.id.title_text);
        sourceText = view.findViewById(com.galviza.britenex.R.id.source);
        publishTimeText = view.findViewById(com.galviza.britenex.R.id.publish_time);
        listeningErrorContainer = view.findViewById(com.galviza.britenex.R.id.listening_error_container_layout);
        listeningNormalContainer = view.findViewById(com.galviza.britenex.R.id.listening_normal_container_layout);
        listeningErrorEarphone = view.findViewById(com.galviza.britenex.R.id.listening_error_earphone_view);
        listeningNormalEarphone = view.findViewById(com.galviza.britenex.R.id.listening_normal_earphone_view);
        listeningSizeText = view.findViewById(com.galviza.britenex.R.id.listening_size_view);
        listeningDurationText = view.findViewById(com.galviza.britenex.R.id.listening_duration_view);
        rlContainer = view.findViewById(com.galviza.britenex.R.id.rl);
        specialTopicContainer = view.findViewById(com.galviza.britenex.R.id.view_special_topic);
        specialTopicText = view.findViewById(com.galviza.britenex.R.id.tv_special_topic);
        liveContainer = itemView.findViewById(com.galviza.britenex.R.id.live_container);
        liveStatusText = itemView.findViewById(com.galviza.britenex.R.id.tv_live_status);
        listeningErrorContainer.setOnClickListener(this);
        listeningNormalContainer.setOnClickListener(this);
    }

    @Override
    public void openArticle(ListArticle item) {
        // Stores the current audio article list in ArticleCache under the playlist name and passes
        // the same name as the play_list_name extra, so that name links the detail screen to the
        // cached list.
        ArticleCache.getInstance().putArticles(
                presenter.getPlayListName(),
                presenter.getAudioArticleList()
        );
        // The item is marked clicked in the data service and as read through BaseViewHolder before
        // the detail activity starts.
        presenter.setClicked(item.id, true);
        BaseViewHolder.reportLatestNewsClick(item.id);

        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("key_news_id", item.id);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("key_like_number", item.likeNum);
        intent.putExtra("article", item);
        intent.putExtra("play_list_name", presenter.getPlayListName());
        activity.startActivity(intent);
        AnalyticsReporter.logEvent3("news_clicked", "channel", channelId);
    }

    /**
     * Clicked rows use blue_grey, others white, for title, source and publish time alike.
     */
    public final void updateTextColors(boolean clicked) {
        int titleColor = BaseApp.getAppContext().getResources().getColor(clicked ? com.galviza.britenex.R.color.blue_grey : com.galviza.britenex.R.color.white);
        titleText.setTextColor(titleColor);
        sourceText.setTextColor(titleColor);
        publishTimeText.setTextColor(titleColor);
    }

    @Override
    public void onClick(View v) {
        // The tag is the ListArticle set in bindData on the row and on both audio badges, so every
        // view routed here yields the article.
        ListArticle item = (ListArticle) v.getTag();
        int id = v.getId();
        // An audio badge tap starts playback only when this item is not already playing; it then
        // goes on through the same marking, navigation and report as a row tap.
        if ((id == com.galviza.britenex.R.id.listening_error_container_layout ||
                id == com.galviza.britenex.R.id.listening_normal_container_layout) && !item.isAudioPlaying) {
            playAudio(item);
        }
        // Flag and colours change at once, so the row looks read without waiting for a rebind.
        item.isClicked = true;
        updateTextColors(true);
        SpecialCoverageVOBean specialCoverage = item.specialCoverageVO;
        // When tryOpenDeepLink consumes the tap no screen is opened here, but the click is still
        // reported below.
        boolean consumed = tryOpenDeepLink(item);
        String videoSource = null;
        if (!consumed) {
            // A coverage with an id opens the special topic screen unless the current activity
            // already is one; type 20 passes no article id, other types pass item.id.
            if (specialCoverage != null && !TextUtils.isEmpty(specialCoverage.getId())
                    && !(activity instanceof SpecialTopicActivity)) {
                SpecialTopicActivity.launch(activity, specialCoverage.getId(),
                        20 == item.getType() ? null : item.id,
                        getRefer());

            } else if (22 == item.getType()) {
                LorvaZoActivity.start(this.activity, item.id);
            } else {
                openArticle(item);
            }
        }

        // For type 20 with a coverage the report uses the coverage id and source type "8"; type 22
        // uses "9"; everything else keeps item.id with "0".
        String sourceId = item.id;
        String sourceType = null;
        if (20 == item.getType()) {
            if (specialCoverage != null) {
                sourceType = "8";
                sourceId = specialCoverage.getId();
            } else {
                sourceType = "0";
            }
        } else if (22 == item.getType()) {
            sourceType = "9";
        } else {
            sourceType = "0";
        }

        // Click reports use action "10" and refer "headline_list", and record whether the item is
        // offline.
        AnalyticsReporter.report(new Report.Builder()
                .channelId(channelId)
                .sid(item.sid)
                .top(item.shortLink)
                .itemId(sourceId)
                .title(item.title)
                .sourceType(sourceType)

                .refer("headline_list")
                .action("10")
                .actionParam(item.isAudio ? "listen" : videoSource)
                .progress(item.isOffline ? "Offline" : "Online")

                .followTopics(getTopicId(item))
                .build());

    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {

    }
}
