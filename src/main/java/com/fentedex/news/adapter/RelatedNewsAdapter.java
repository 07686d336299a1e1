/*
 * Shows a list of related articles as cards with an image, title, publisher and, for audio
 * articles, a listen badge that can start playback. setArticles copies the list and numbers each
 * article, onCreateViewHolder inflates one card layout, and onBindViewHolder hands each article to
 * the inner holder's bindData. The holder stores the article as a tag on the card and on both
 * audio containers, so one onClick serves all three views. A click on an audio badge may request
 * the audio playlist, connects to the player service and posts a count event. Every click that
 * gets past the audio checks then marks the article read, reports it and opens the detail screen.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioListRunnable;
import dispatch.CallbackDispatcher;
import app.callback3.DataCallback;
import app.callback3.LayoutInflaterUtils;
import app.country.EventReporter;
import app.dispatch.ApiFactory;
import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.loader.CompositeLoader;
import app.loader.PlayerServiceConnector;
import app.util6.ArticleNavigator;
import app.util9.EventBus;
import app.util9.ImageLoader;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseSimpleViewHolder;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.base.exposure.view.ExCardView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public class RelatedNewsAdapter extends RecyclerView.Adapter {

    /**
     * Sent with every view and click report and folded into the playlist name passed to the detail
     * screen.
     */
    public String channelId;
    /**
     * Owned by the adapter: setArticles copies into it rather than keeping the caller's list, so
     * later edits to that list do not show here until setArticles is called again.
     */
    public List<ListArticle> articles = new ArrayList<>();
    public Fragment fragment;
    public Activity activity;
    /**
     * Picks the refer value of both the view and the click report: comment_recommend when true,
     * list_related otherwise.
     */
    public boolean isNewsRecommendComment;
    /**
     * Replaced with a fresh latch counting one on every loadAudioList call.
     */
    public CountDownLatch audioLoadLatch;

    public RelatedNewsAdapter(Fragment fragment, Activity activity, String channelId) {
        this.activity = activity;
        this.fragment = fragment;
        this.channelId = channelId;
    }

    /**
     * Replaces the whole list and numbers the articles in order, so three articles get
     * indexOfRecommend 0, 1 and 2 and any earlier numbers are overwritten; the click report sends
     * this number.
     */
    public void setArticles(List<ListArticle> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        int i = 0;
        for (ListArticle article: this.articles) {
            article.indexOfRecommend = i;
            i++;
        }
        // A full refresh, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RelatedNewsViewHolder2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseSimpleViewHolder)holder).bindData(position, this.articles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        View itemView =  LayoutInflaterUtils.inflateView(parent, R.layout.more_item_related_news, parent, false);
        return new RelatedNewsViewHolder2(activity, fragment, itemView);
    }

    /**
     * bindData and onClick rely on the view fields that initViews fills from the item layout.
     */
    public class RelatedNewsViewHolder2 extends BaseSimpleViewHolder implements View.OnClickListener {
        public final RelatedNewsAdapter adapter = RelatedNewsAdapter.this;

        public AppCompatImageView newsImageView;
        public TextView titleView;
        public TextView authorView;
        public CardView cardView;
        public ImageView listeningErrorEarphone;
        public ImageView listeningNormalEarphone;
        public View listeningErrorContainer;
        public View listeningNormalContainer;
        public TextView listeningSizeView;
        public TextView listeningDurationView;
        /**
         * Set to true when a click from this holder has requested the audio playlist.
         */
        public boolean isAudioRequested;

        public RelatedNewsViewHolder2(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull View itemView) {
            super(activity, fragment, itemView);
        }

        /**
         * Every branch sets both the shown and the hidden state of each view, because a recycled
         * holder still carries whatever the previous article left.
         */
        @Override
        public void bindData(int position, Object data) {
            ListArticle article = (ListArticle) data;
            // onClick reads the article back from this tag, so it must be set before the click
            // listener can fire.
            cardView.setTag(article);
            // The default image is set first so a recycled row never keeps the previous picture,
            // and rows without image URLs keep this default.
            newsImageView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            if (article.imgUrls != null && !article.imgUrls.isEmpty()) {
                // Only the first image URL is used.
                String imgUrl = article.imgUrls.get(0);
                ImageLoader.loadImageWithPlaceholders(newsImageView, imgUrl, null,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }

            titleView.setText(article.title);
            // publisher must be non-null here, or binding throws.
            authorView.setText(article.publisher.name);
            cardView.setOnClickListener(this);
            // Only exposure-tracking cards get a view report; it carries the adapter position, and
            // the listen parameter only for audio articles.
            if (itemView instanceof ExCardView) {
                ((ExCardView)itemView).setViewReportBuilder(new Report.Builder()
                        .itemId(article.id)
                        .title(article.title)
                        .channelId(channelId)
                        .action("01")
                        .progress(String.valueOf(position))
                        .actionParam(article.isAudio ? "listen" : null)
                        .refer(isNewsRecommendComment ? "comment_recommend" : "list_related")
                        .sourceType("0"));
            }
            AudioVO audioVO = article.audioVO;
            // The badge needs both the audio flag and audio data; both containers get the article
            // as their tag because onClick reads it from the clicked view.
            if (article.isAudio && audioVO != null) {
                listeningErrorContainer.setTag(article);
                listeningNormalContainer.setTag(article);
                // A positive size and a non-empty URL choose the normal badge with the formatted
                // size; a size of 0 or an empty URL falls to the error badge instead.
                if (!(audioVO.audioSize <= 0) && !TextUtils.isEmpty(audioVO.audioUrl)) {
                    listeningNormalContainer.setVisibility(View.VISIBLE);
                    listeningSizeView.setText(ArticleNavigator.formatAudioSize(audioVO.audioSize));
                    // A playing article gets a white icon and white text on a red background;
                    // otherwise dark text and a black icon on white.
                    if (article.isAudioPlaying) {
                        listeningSizeView.setTextColor(Color.WHITE);
                        listeningNormalEarphone.setImageResource(R.drawable.svg_listening_earphone_white);
                        listeningNormalContainer.setBackgroundResource(R.drawable.shape_red_bg_15dp);
                    } else {
                        listeningSizeView.setTextColor(listeningSizeView.getContext().getResources()
                            .getColor(R.color.charcoal_grey));
                        listeningNormalEarphone.setImageResource(R.drawable.svg_listening_earphone_black);
                        listeningNormalContainer.setBackgroundResource(R.drawable.shape_white_bg_15dp);
                    }
                    // Only one of the two containers stays visible.
                    listeningErrorContainer.setVisibility(View.GONE);
                } else {
                    listeningErrorContainer.setVisibility(View.VISIBLE);
                    if (article.isAudioPlaying) {
                        listeningErrorEarphone.setImageResource(R.drawable.svg_listening_earphone_white);
                        listeningErrorContainer.setBackgroundResource(R.drawable.shape_red_bg_15dp);
                    } else {
                        listeningErrorEarphone.setImageResource(R.drawable.svg_listening_earphone_black);
                        listeningErrorContainer.setBackgroundResource(R.drawable.shape_white_bg_15dp);
                    }
                    listeningNormalContainer.setVisibility(View.GONE);
                }
                // The duration is decided apart from the badge choice and shows whenever the time
                // is positive, for either badge.
                if (audioVO.audioTime > 0) {
                    listeningDurationView.setVisibility(View.VISIBLE);
                    listeningDurationView.setText(ArticleNavigator.formatAudioDuration(audioVO.audioTime));
                } else {
                    listeningDurationView.setVisibility(View.GONE);
                }
            } else {
                // Non-audio rows hide all audio views so a row recycled from an audio article does
                // not keep them.
                listeningErrorContainer.setVisibility(View.GONE);
                listeningNormalContainer.setVisibility(View.GONE);
                listeningDurationView.setVisibility(View.GONE);
            }
            // Read articles are dimmed to 0.8 alpha on both text views; unread ones stay at 1.0.
            applyClickedState(article.isClicked);
        }

        /**
         * cardView and the text and image views come from the view passed in, while the audio
         * views come from itemView. Both audio containers share this holder as click listener, so
         * onClick tells them apart by view id.
         */
        @Override
        public void initViews(@NonNull View view) {
            cardView = view.findViewById(R.id.root_view);
            newsImageView = view.findViewById(R.id.iv_news);
            titleView = view.findViewById(R.id.tv_title);
            authorView = view.findViewById(R.id.tv_author);
            listeningErrorContainer = itemView.findViewById(R.id.listening_error_container_layout);
            listeningNormalContainer = itemView.findViewById(R.id.listening_normal_container_layout);
            listeningErrorEarphone = itemView.findViewById(R.id.listening_error_earphone_view);
            listeningNormalEarphone = itemView.findViewById(R.id.listening_normal_earphone_view);
            listeningSizeView = itemView.findViewById(R.id.listening_size_view);
            listeningDurationView = itemView.findViewById(R.id.listening_duration_view);
            listeningErrorContainer.setOnClickListener(this);
            listeningNormalContainer.setOnClickListener(this);
        }

        /**
         * Linear search by id that returns -1 for a null or empty list or a null id; for ids a, b,
         * c, looking up b gives 1 and d gives -1.
         */
        public final int indexOfArticle(List<ListArticle> articles, String articleId) {
            if (articles == null || articles.isEmpty()) {
                return -1;
            }
            if (articleId == null) {
                return -1;
            }
            for (int i = 0; i < articles.size(); i++) {
                if (TextUtils.equals(articleId, articles.get(i).id)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Requests the feed audio list for this article; RelatedNewsCallback is built from the
         * DataCallback below, which passes the list it receives on to the loader executor.
         */
        public final void loadAudioList(ListArticle article) {
            audioLoadLatch = new CountDownLatch(1);
            final String articleId = article.id;
            DataCallback<List<ListArticle>> callback = new DataCallback<List<ListArticle>>() {
                @Override
                public void onGetData(List<ListArticle> data) {
                    ((ThreadPoolExecutor) CompositeLoader.getInstance().loaders)
                            .execute(new AudioListRunnable(RelatedNewsViewHolder2.this, data));
                }

                @Override
                public void onFailure(Throwable e) {

                }
            };
            ApiService service = ApiFactory.getService(ApiService.class);
            service.getFeedAudioList(articleId).enqueue(new RelatedNewsCallback(this, callback));
        }


        /**
         * Only alpha changes, so calling this on every bind is harmless.
         */
        public final void applyClickedState(boolean isClicked) {
            titleView.setAlpha(isClicked ? 0.8f : 1.0f);
            authorView.setAlpha(isClicked ? 0.8f : 1.0f);
        }

        /**
         * Clicks on an audio container start audio only when that article is not already playing.
         * Unless the audio checks return early, every click, on the card or on a badge, then goes
         * on to report and open the card's article.
         */
        @Override
        public void onClick(View v) {
            ListArticle article = (ListArticle) v.getTag();
            if ((v.getId() == R.id.listening_error_container_layout ||
                    v.getId() == R.id.listening_normal_container_layout)
                    && !article.isAudioPlaying) {
                // Without audio data or a URL there is nothing to play, and the return also skips
                // opening the detail screen.
                if (article.audioVO == null) {
                    return;
                }
                if (TextUtils.isEmpty(article.audioVO.audioUrl)) {
                    return;
                }
                // The playlist is requested when there is no player yet or when the current
                // playlist lacks this article; a playlist already holding this id skips the
                // request.
                PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                if (playerControl != null) {
                    if (indexOfArticle(playerControl.getPlaylistArticles(), article.id) == -1) {
                        loadAudioList(article);
                        isAudioRequested = true;
                    }
                } else {
                    loadAudioList(article);
                    isAudioRequested = true;
                }
                // The connect and the count event happen whether or not a new list was requested.
                PlayerServiceConnector.getInstance().connect(new CallbackDispatcher(this, article));
                EventBus eventBus = EventBus.Holder.INSTANCE;
                eventBus.subject.onNext(new CountHolder(1));
            }

            // The card's tag is read rather than v's, so reporting and navigation use the bound
            // article whichever view was clicked.
            ListArticle realArticle = (ListArticle) cardView.getTag();
            // Setting the flag on the model keeps the dimmed look after a rebind.
            realArticle.isClicked = true;
            applyClickedState(true);
            EventReporter.report(new Report.Builder()
                    .itemId(realArticle.id)
                    .title(realArticle.title)
                    .channelId(channelId)
                    .progress(String.valueOf(realArticle.indexOfRecommend))
                    .action("10")
                    .sid(realArticle.sid)
                    .progress(realArticle.isOffline ? "Offline" : "Online")
                    .refer(isNewsRecommendComment ? "comment_recommend" : "list_related")
                    .sourceType("0")
            , realArticle.isAudio ? "listen" : null);
            BaseViewHolder.reportLatestNewsClick(realArticle.id);
            AnalyticsReporter.logEvent3("news_clicked", "channel", channelId);

            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("key_news_id", realArticle.id);
            intent.putExtra("channel_id", channelId);
            intent.putExtra("key_like_number", realArticle.likeNum);
            // The fixed prefix plus the channel id, so channel "12" gives "RELATED_LIST12" and a
            // null channel id gives "RELATED_LISTnull".
            String playlistName = "RELATED_LIST"+ channelId;
            intent.putExtra("play_list_name", playlistName);
            activity.startActivity(intent);
        }
    }
}
