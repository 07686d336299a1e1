/*
 * Shows a horizontal strip of headline articles. The inner HeadlineHorizontalViewHolder picks a
 * layout by article type: special coverage, live entry, or ordinary article with optional audio.
 * It sends an impression report on every bind and handles taps. The holder reads the outer
 * adapter's channelId, articles and fragment, so these must be set before rows bind or are tapped.
 * A tap on an audio badge may start playback through PlayerServiceConnector. Every tap then caches
 * the list's audio articles under a playlist name built from channelId, marks the article clicked
 * and opens the matching screen.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseSimpleViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.SpecialCoverageVOBean;
import com.fentedex.news.fragment.FootballTabFragment;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.galviza.britenex.R;

import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.loader.ArticleCache;
import app.loader.PlayerServiceConnector;
import dispatch.CallbackDispatcher;
import app.callback3.LayoutInflaterUtils;
import app.country.EventReporter;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.EventBus;
import app.util9.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HeadlineHorizontalAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public Fragment fragment;
    /**
     * This is the data for every row: getItemCount, onBindViewHolder and getAudioArticles all read
     * it directly.
     */
    public List<ListArticle> articles = new ArrayList<>();
    /**
     * Used in analytics reports, in the playlist name "HEADLINE_HORIZONTAL_LIST" + channelId and
     * in the detail screen's extras. For example, channelId "c7" gives the playlist name
     * "HEADLINE_HORIZONTAL_LISTc7".
     */
    public String channelId;
    /**
     * Supplies the followTopics field of reports. Returns the special coverage id, or null when
     * the article has no specialCoverageVO. The adapter argument is not read.
     */
    public static String getSpecialCoverageId(HeadlineHorizontalAdapter adapter, ListArticle article) {
        SpecialCoverageVOBean speCoverVO = article.specialCoverageVO;
        if (speCoverVO != null) {
            return speCoverVO.getId();
        }
        return null;
    }

    /**
     * Keeps only isAudio articles, in list order, so the cached playlist holds just audio entries.
     * The result is an empty list when there are none.
     */
    public static List getAudioArticles(HeadlineHorizontalAdapter adapter) {
        List<ListArticle> audioArticles = new ArrayList<>();
        for (ListArticle listArticle : adapter.articles) {
            if (listArticle.isAudio) {
                audioArticles.add(listArticle);
            }
        }
        return audioArticles;
    }

    public HeadlineHorizontalAdapter(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseSimpleViewHolder) holder).bindData(position, articles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from more_item_headline_horizontal without attaching it;
        // RecyclerView attaches it later.
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_headline_horizontal, parent, false);
        return new HeadlineHorizontalViewHolder(activity, fragment, view);
    }

    /**
     * Declared as an inner, non-static class so it can read channelId, fragment and articles from
     * the enclosing adapter.
     */
    public class HeadlineHorizontalViewHolder extends BaseSimpleViewHolder implements View.OnClickListener {
        public final HeadlineHorizontalAdapter adapter = HeadlineHorizontalAdapter.this;
        public ViewGroup contentLayout, specialTopicContainer;
        public TextView specialTopicText;
        /**
         * onClick sets this to true in three cases: there is no player service, a different
         * playlist is loaded, or the clicked article is not in the loaded playlist.
         */
        public boolean playRequested;
        public CircleImageView coverImage;
        public TextView titleView;
        public TextView timeView;
        public TextView sourceView;
        public View rootView;

        public TextView audioSizeView;
        public TextView audioDurationView;
        public View audioNormalContainer;
        public View audioErrorContainer;
        public ImageView audioNormalIcon;
        public ImageView audioErrorIcon;
        public View liveContainer;
        public TextView liveStatusView;


        public HeadlineHorizontalViewHolder(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull View itemView) {
            super(activity, fragment, itemView);
        }

        @Override
        public void initViews(@NonNull View view) {
            coverImage = view.findViewById(R.id.iv_pic);
            View coverImageBg = view.findViewById(R.id.iv_background);
            // apply coverImage params
            ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
            // The cover is sized to 90% of the screen width, e.g. a 1080 px wide screen gives 972
            // px. The background view gets the same params so both stay the same size.
            coverParams.width = activity.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            coverImage.setLayoutParams(coverParams);
            coverImageBg.setLayoutParams(coverParams);

            titleView = view.findViewById(R.id.title_text);
            sourceView = view.findViewById(R.id.source);
            timeView = view.findViewById(R.id.publish_time);

            audioErrorContainer = view.findViewById(R.id.listening_error_container_layout);
            audioNormalContainer = view.findViewById(R.id.listening_normal_container_layout);
            audioErrorIcon = view.findViewById(R.id.listening_error_earphone_view);
            audioNormalIcon = view.findViewById(R.id.listening_normal_earphone_view);
            audioSizeView = view.findViewById(R.id.listening_size_view);
            audioDurationView = view.findViewById(R.id.listening_duration_view);


            contentLayout = view.findViewById(R.id.rl);
            specialTopicContainer = view.findViewById(R.id.view_special_topic);
            specialTopicText = view.findViewById(R.id.tv_special_topic);
            liveContainer = view.findViewById(R.id.live_container);
            liveStatusView = view.findViewById(R.id.tv_live_status);


            rootView = view;
        }

        @Override
        public void bindData(int index, Object item) {
            // Holders are recycled, so the steps below first hide the audio, duration and live
            // views, put the title back to three lines and reset the cover. Without this, the
            // previous row's state would show through.
            ListArticle article = (ListArticle) item;
            SpecialCoverageVOBean specialCoverageVO = article.specialCoverageVO;
            // Type 21 has showStyle overwritten to 501 on the article object itself, so the change
            // outlives this row.
            if (article.getType() == 21) {
                article.showStyle = 501;
            }
            titleView.setMaxLines(3);
            audioErrorContainer.setVisibility(View.GONE);
            audioNormalContainer.setVisibility(View.GONE);
            audioDurationView.setVisibility(View.GONE);
            liveContainer.setVisibility(View.GONE);
            coverImage.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            // Type 20 rows show the special coverage title and its first thumbnail, and only when
            // specialCoverageVO is present.
            if (20 == article.getType()) {
                if (specialCoverageVO != null) {
                    titleView.setText(specialCoverageVO.getTitle());
                    if (specialCoverageVO.getThumbnails() != null && specialCoverageVO.getThumbnails().size() > 0) {
                        ImageLoader.loadImageWithPlaceholders(coverImage, specialCoverageVO.getThumbnails().get(0), null,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }

                }
            } else if (22 == article.getType()) {
                // Type 22 rows cut the title to two lines and show the live badge, whose
                // background and text depend on subStyle.
                titleView.setMaxLines(2);
                titleView.setText(article.title);
                if (article.imgUrls != null && article.imgUrls.size() > 0) {
                    ImageLoader.loadImageWithPlaceholders(coverImage, article.imgUrls.get(0), null,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
                liveContainer.setVisibility(View.VISIBLE);
                switch (article.subStyle) {
                    case 11:
                        liveContainer.setBackgroundResource(R.drawable.shape_live_bg);
                        // subStyle 11 puts the post time into the badge through
                        // formatTodayTomorrow; the time line further down is blanked for this same
                        // case.
                        liveStatusView.setText(TimeUtils2.formatTodayTomorrow(article.postTime));
                        break;
                    case 12:
                        liveContainer.setBackgroundResource(R.drawable.shape_live_bg);
                        liveStatusView.setText(BaseApp.getAppContext().getString(R.string.live).toUpperCase());
                        break;
                    case 13:
                        liveContainer.setBackgroundResource(R.drawable.shape_live_end_bg);
                        liveStatusView.setText(BaseApp.getAppContext().getString(R.string.end).toUpperCase());
                        break;
                    // Any other subStyle hides the live badge again.
                    default:
                        liveContainer.setVisibility(View.GONE);
                        break;
                }
            } else {
                titleView.setText(article.title);
                if (article.imgUrls != null && article.imgUrls.size() > 0) {
                    ImageLoader.loadImageWithPlaceholders(coverImage, article.imgUrls.get(0), null,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
                AudioVO audioVO = article.audioVO;
                // Both audio containers carry the article as their tag, so onClick can read it
                // whichever badge is tapped.
                audioErrorContainer.setTag(article);
                audioNormalContainer.setTag(article);
                if (article.isAudio && audioVO != null) {
                    // Audio counts as broken when its size is not positive or its URL is empty. In
                    // that case the error badge replaces the normal one.
                    if (audioVO.audioSize <= 0
                            || TextUtils.isEmpty(audioVO.audioUrl)) {
                        audioErrorContainer.setVisibility(View.VISIBLE);
                        if (article.isAudioPlaying) {
                            audioErrorIcon.setImageResource(R.drawable.svg_listening_earphone_white);
                            audioErrorContainer.setBackgroundResource(R.drawable.shape_red_bg_15dp);

                        } else {
                            audioErrorIcon.setImageResource(R.drawable.svg_listening_earphone_black);
                            audioErrorContainer.setBackgroundResource(R.drawable.shape_white_bg_15dp);
                        }
                        audioNormalContainer.setVisibility(View.GONE);

                    } else {
                        // Playable audio shows its formatted size. A playing article gets white
                        // text, a white icon and a red background; otherwise the text is charcoal
                        // grey on a white background.
                        audioNormalContainer.setVisibility(View.VISIBLE);
                        audioSizeView.setText(ArticleNavigator.formatAudioSize(audioVO.audioSize));
                        if (article.isAudioPlaying) {
                            audioSizeView.setTextColor(Color.WHITE);
                            audioNormalIcon.setImageResource(R.drawable.svg_listening_earphone_white);
                            audioNormalContainer.setBackgroundResource(R.drawable.shape_red_bg_15dp);

                        } else {
                            audioSizeView.setTextColor(audioSizeView.getContext().getResources().getColor(R.color.charcoal_grey));
                            audioNormalIcon.setImageResource(R.drawable.svg_listening_earphone_black);
                            audioNormalContainer.setBackgroundResource(R.drawable.shape_white_bg_15dp);
                        }
                        audioErrorContainer.setVisibility(View.GONE);
                    }
                    // The duration is shown only when audioTime is positive.
                    if (audioVO.audioTime > 0) {
                        audioDurationView.setVisibility(View.VISIBLE);
                        audioDurationView.setText(ArticleNavigator.formatAudioDuration(audioVO.audioTime));
                    } else {
                        audioDurationView.setVisibility(View.GONE);
                    }
                } else {
                    audioErrorContainer.setVisibility(View.GONE);
                    audioNormalContainer.setVisibility(View.GONE);
                    audioDurationView.setVisibility(View.GONE);
                }
                // The audio listeners are attached only in this branch, that is, for types other
                // than 20 and 22.
                audioNormalContainer.setOnClickListener(this);
                audioErrorContainer.setOnClickListener(this);

            }
            // An impression is reported on every bind, so the same article is reported again each
            // time its row is rebound. All use action "01". sourceType is "8" for type 20 (only
            // when coverage exists), "9" for type 22 and "0" for everything else.
            if (20 == article.getType()) {
                if (specialCoverageVO != null) {
                    AnalyticsReporter.report(new Report.Builder()
                            .channelId(channelId)
                            .itemId(specialCoverageVO.getId())
                            .title(specialCoverageVO.getTitle())
                            .sourceType("8")
                            .refer("channel_list_headline")
                            .action("01")
                            .build());
                }
            } else if (22 == article.getType()) {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType("9")
                        .refer("channel_list_headline")
                        .action("01")
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            } else if (fragment instanceof FootballTabFragment) {
                // Inside FootballTabFragment the reported channel is the fixed "football_tab"
                // instead of channelId.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId("football_tab")
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType(String.valueOf(0))
                        .refer("channel_list_headline")
                        .action("01")
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            } else {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType(String.valueOf(0))
                        .refer("channel_list_headline")
                        .action("01")
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            }


            ArticleSource source = article.publisher;
            if (source != null) {
                sourceView.setText(source.name);
            }
            // Scheduled live entries (type 22, subStyle 11) leave the time line blank, because the
            // badge already shows that time.
            if (22 == article.getType() && article.subStyle == 11) {
                timeView.setText("");
            } else {
                timeView.setText(TimeUtils2.formatConditionalTime(article.postTime, true, false));
            }

            // The root view is tagged so onClick can recover the article when the row itself is
            // tapped.
            rootView.setTag(article);
            rootView.setOnClickListener(this);
            // An article with a non-empty special coverage id hides the normal content and shows a
            // "#" plus tips topic label instead.
            if (specialCoverageVO != null && !TextUtils.isEmpty(specialCoverageVO.getId())) {
                contentLayout.setVisibility(View.GONE);
                specialTopicContainer.setVisibility(View.VISIBLE);

                String text = specialCoverageVO.getTips();
                specialTopicText.setText(String.format("#%s", text));
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                specialTopicContainer.setVisibility(View.GONE);
            }
            // Re-applied on every bind so a recycled row shows this article's clicked state, not
            // the previous one's.
            applyTextColor(article.isClicked);
        }

        /**
         * Uses blue_grey for clicked articles and white otherwise, applied to the title, source
         * and time together.
         */
        public final void applyTextColor(boolean clicked) {
            Context context = BaseApp.getAppContext();
            int text_primary_night = context.getResources().getColor(clicked ? R.color.blue_grey : R.color.white);
            titleView.setTextColor(text_primary_night);
            sourceView.setTextColor(text_primary_night);
            timeView.setTextColor(text_primary_night);
        }

        @Override
        public void onClick(View v) {
            // Every view this holder listens to carries the bound article as its tag, so this cast
            // holds for the root and for both audio badges.
            ListArticle article = (ListArticle) v.getTag();
            if (v.getId() == R.id.listening_error_container_layout
                    || v.getId() == R.id.listening_normal_container_layout) {
                // An article that is already playing skips the audio block and goes straight to
                // the shared path below.
                if (!article.isAudioPlaying) {
                    AudioVO audioVO = article.audioVO;
                    // With no audio URL the tap ends here: nothing is cached, nothing is opened
                    // and nothing is reported.
                    if (audioVO == null || TextUtils.isEmpty(audioVO.audioUrl)) {
                        return;
                    }
                    PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                    if (playerControl != null) {
                        List<ListArticle> articleList = playerControl.getPlaylistArticles();
                        // This is the same playlist name the cache is filled under below and that
                        // is passed to the detail screen, so all three must stay identical.
                        String id = "HEADLINE_HORIZONTAL_LIST" + channelId;
                        if (TextUtils.equals(id, playerControl.getPlayListName())) {
                            // look up the clicked article in the current playlist
                            String articleId = article.id;
                            int currentIndex = -1;
                            // Linear search by id. currentIndex stays -1 on an empty or null list,
                            // a null article id, or no match.
                            if (articleList != null && !articleList.isEmpty() && articleId != null) {
                                for (int i = 0; i < articleList.size(); i++) {
                                    if (TextUtils.equals(articleId, articleList.get(i).id)) {
                                        currentIndex = i;
                                        break;
                                    }
                                }
                            }
                            if (currentIndex == -1) {
                                playRequested = true;
                            }
                        } else {
                            playRequested = true;
                        }

                    } else {
                        playRequested = true;
                    }
                    // Connects to the player service with a CallbackDispatcher holding this holder
                    // and the article. It then posts a CountHolder(1) on the event bus subject.
                    // Finally it sends an "audio_play" report, tagged "listen" only for isAudio
                    // articles.
                    PlayerServiceConnector.getInstance().connect(new CallbackDispatcher(this, article));
                    EventBus eventBus = EventBus.Holder.INSTANCE;
                    CountHolder event = new CountHolder(1);
                    eventBus.subject.onNext(event);
                    EventReporter.report(new Report.Builder()
                            .channelId(channelId)
                            .itemId(article.id)
                            .sourceType("0")
                            .refer("channel_list_headline")
                            .action("audio_play"), article.isAudio ? "listen" : null);
                }
            }
            // Every tap, audio or not, falls through to here. It caches the current audio articles
            // under the playlist name, e.g. "HEADLINE_HORIZONTAL_LISTc7" for channelId "c7".
            String id = "HEADLINE_HORIZONTAL_LIST" + channelId;
            List articleList = HeadlineHorizontalAdapter.getAudioArticles(HeadlineHorizontalAdapter.this);
            ArticleCache.getInstance().putArticles(id, articleList);


            // The flag is set on the shared article object so later binds keep the clicked colour;
            // applyTextColor updates this row immediately.
            article.isClicked = true;
            applyTextColor(true);
            SpecialCoverageVOBean specialCoverageVO = article.specialCoverageVO;
            if (specialCoverageVO != null && !TextUtils.isEmpty(specialCoverageVO.getId())) {
                // Articles with special coverage open the topic screen. Type 20 rows pass no
                // article id; other types pass their own id.
                SpecialTopicActivity.launch(activity, specialCoverageVO.getId(), 20 == article.getType() ? null : article.id, "channel_list_headline");
            } else {
                // Type 22 opens LorvaZoActivity. Everything else opens NewsDetailActivity with
                // the article id, the channel and the same playlist name the cache was just filled
                // under.
                if (22 == article.getType()) {
                    LorvaZoActivity.start(activity, article.id);
                } else {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("key_news_id", article.id);
                    intent.putExtra("channel_id", channelId);
                    intent.putExtra("play_list_name", "HEADLINE_HORIZONTAL_LIST" + channelId);
                    activity.startActivity(intent);
                }
            }
            // The click report mirrors the bind report but uses action "10" and adds sid and an
            // Offline/Online flag taken from isOffline. For the last two branches, audio articles
            // also carry "listen" as actionParam.
            if (20 == article.getType()) {

                if (specialCoverageVO != null) {
                    AnalyticsReporter.report(new Report.Builder()
                            .channelId(channelId)
                            .title(specialCoverageVO.getTitle())
                            .itemId(specialCoverageVO.getId())
                            .sourceType("8")
                            .refer("channel_list_headline")
                            .action("10")
                            .sid(article.sid)
                            .progress(article.isOffline ? "Offline" : "Online")
                            .build());
                }
            } else if (22 == article.getType()) {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType("9")
                        .refer("channel_list_headline")
                        .action("10")
                        .sid(article.sid)
                        .progress(article.isOffline ? "Offline" : "Online")
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            } else if (fragment instanceof FootballTabFragment) {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId("football_tab")
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType(String.valueOf(0))
                        .refer("channel_list_headline")
                        .action("10")
                        .sid(article.sid)
                        .progress(article.isOffline ? "Offline" : "Online")
                        .actionParam(article.isAudio ? "listen" : null)
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            } else {
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .itemId(article.id)
                        .title(article.title)
                        .sourceType(String.valueOf(0))
                        .refer("channel_list_headline")
                        .action("10")
                        .sid(article.sid)
                        .progress(article.isOffline ? "Offline" : "Online")
                        .actionParam(article.isAudio ? "listen" : null)
                        .followTopics(HeadlineHorizontalAdapter.getSpecialCoverageId(HeadlineHorizontalAdapter.this, article))
                        .build());
            }
        }
    }

}
