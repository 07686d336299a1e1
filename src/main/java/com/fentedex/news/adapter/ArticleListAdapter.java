/*
 * Builds the RecyclerView adapter for the app's article and feed lists, taking item count, view
 * types and bound data from an ArticleListView data source and turning each view type into a
 * BaseViewHolder. The data source is told about the adapter when the adapter is built, and every
 * holder receives the same activity, optional fragment and data source. The framework calls go
 * through overrides that cast to BaseViewHolder and hand off to BaseViewHolder overloads, so
 * payload binding and recycle hooks reach the holders. getDividerStyle uses the view types of an
 * item and the item below it to choose which divider goes under each row.
 */
package com.fentedex.news.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.holder.AdMobViewHolder;
import com.fentedex.news.adapter.holder.AreaChangeHintHolder;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.BigPicViewHolder;
import com.fentedex.news.adapter.holder.BoutiqueCommentViewHolder;
import com.fentedex.news.adapter.holder.CommentsGroupViewHolder;
import com.fentedex.news.adapter.holder.CommentsViewHolder;
import com.fentedex.news.adapter.holder.CurrentLocationHolder;
import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;
import com.fentedex.news.adapter.holder.EmptyCommentViewHolder;
import com.fentedex.news.adapter.holder.EmptyViewHolder;
import com.fentedex.news.adapter.holder.ExplorePostLeftViewHolder;
import com.fentedex.news.adapter.holder.ExplorePostRightViewHolder;
import com.fentedex.news.adapter.holder.ExplorePostViewHolder;
import com.fentedex.news.adapter.holder.ExploreTitleViewHolder;
import com.fentedex.news.adapter.holder.FeaturedTopicsViewHolder;
import com.fentedex.news.adapter.holder.FeedTribeCardHolder;
import com.fentedex.news.adapter.holder.FollowDivisionViewHolder;
import com.fentedex.news.adapter.holder.FollowRecommendListViewHolder;
import com.fentedex.news.adapter.holder.FootballFollowViewHolder;
import com.fentedex.news.adapter.holder.FootballRecommendMatchFollowViewHolder;
import com.fentedex.news.adapter.holder.FootballTabDiamondViewHolder;
import com.fentedex.news.adapter.holder.HeadLineBigPicViewHolder;
import com.fentedex.news.adapter.holder.HeadlineListViewHolder;
import com.fentedex.news.adapter.holder.HeadlineSmallPicHolder;
import com.fentedex.news.adapter.holder.LatestPicHolder;
import com.fentedex.news.adapter.holder.LinkViewHolder;
import com.fentedex.news.adapter.holder.ListAdViewHolder;
import com.fentedex.news.adapter.holder.LoadingViewHolder;
import com.fentedex.news.adapter.holder.MainMatchViewHolder;
import com.fentedex.news.adapter.holder.MatchesRecommendViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedPhotoViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedTextViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoPlayViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.adapter.holder.MidRefreshViewHolder;
import com.fentedex.news.adapter.holder.MultiPicViewHolder;
import com.fentedex.news.adapter.holder.MyTeamViewHolder;
import com.fentedex.news.adapter.holder.MyTopicsViewHolder;
import com.fentedex.news.adapter.holder.PodcastAudioBigViewHolder;
import com.fentedex.news.adapter.holder.PodcastAudioViewHolder;
import com.fentedex.news.adapter.holder.PodcastForYouViewHolder;
import com.fentedex.news.adapter.holder.PostStatusViewHolder;
import com.fentedex.news.adapter.holder.ProfileCardListViewHolder;
import com.fentedex.news.adapter.holder.ReadMoreViewHolder;
import com.fentedex.news.adapter.holder.RecommendTitleViewHolder;
import com.fentedex.news.adapter.holder.RecommendTopicViewHolder;
import com.fentedex.news.adapter.holder.RelatedNewsViewHolder;
import com.fentedex.news.adapter.holder.RelatedTopicsViewHolder;
import com.fentedex.news.adapter.holder.RepostViewHolder;
import com.fentedex.news.adapter.holder.SearchPeopleViewHolder;
import com.fentedex.news.adapter.holder.SearchTopicViewHolder;
import com.fentedex.news.adapter.holder.SearchTribeViewHolder;
import com.fentedex.news.adapter.holder.SearchViewAllViewHolder;
import com.fentedex.news.adapter.holder.SinglePicViewHolder;
import com.fentedex.news.adapter.holder.SpecialTopicViewHolder;
import com.fentedex.news.adapter.holder.TextViewHolder;
import com.fentedex.news.adapter.holder.TrendsForYouViewHolder;
import com.fentedex.news.adapter.holder.UserCenterAdViewHolder;
import com.fentedex.news.adapter.holder.UserCenterViewHolder;
import com.fentedex.news.adapter.holder.VideoFeedViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.adapter.holder.VoteViewHolder;
import com.fentedex.news.adapter.holder.LannetroFeedViewHolder;
import com.fentedex.news.adapter.holder.LorvaZoViewHolder;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.listening.widget.ListeningChannelViewHolder;
import com.fentedex.news.britenex.AudioRoomCardViewHolder;
import com.fentedex.news.britenex.LudoAndLiveViewHolder;
import com.fentedex.news.tribe.adapter.holder.MyTribesViewHolder;
import com.fentedex.news.tribe.adapter.holder.TribePostGuideViewHolder;
import com.fentedex.news.tribe.adapter.holder.TribesForYouViewHolder;
import com.fentedex.news.tribe.adapter.holder.tab.TabOfBannerViewHolder;
import com.fentedex.news.tribe.adapter.holder.tab.TabOfMyTribesViewHolder;
import com.fentedex.news.tribe.adapter.holder.tab.TabOfRemoteConfigViewHolder;
import com.fentedex.news.video.ui.MicroBlogVideoListFragment;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;
import app.callback3.LayoutInflaterUtils;
import app.search.SearchTabAdapter;

/**
 * Extends the raw RecyclerView.Adapter, so the framework overrides take RecyclerView.ViewHolder
 * and cast it to BaseViewHolder. The casts hold because getBaseViewHolder only returns
 * BaseViewHolder subclasses, and unknown types fall back to EmptyViewHolder.
 */
public class ArticleListAdapter extends RecyclerView.Adapter {
    /**
     * The only source of item count, view types and item data. The same object goes to every
     * bind call, so holders read their row from it by position.
     */
    public ArticleListView dataSource;
    /**
     * Passed to every holder constructor in getBaseViewHolder. Case 6 also checks its concrete
     * class to choose a video holder.
     */
    public FragmentActivity activity;
    /**
     * Stays null when the two-argument constructor is used, and holders are then built with a null
     * fragment. Cases 6 and 16 check it against MicroBlogVideoListFragment to choose the playable
     * video holders.
     */
    public Fragment fragment;
    /**
     * Set by the special-topic tab while the adapter shows its loading view before any data
     * arrives.
     */
    public boolean isShowingLoadingView;

    /**
     * The data source must be non-null, because bindAdapter is called on it before anything else.
     * The fragment field is left null here.
     */
    public ArticleListAdapter(FragmentActivity activity, ArticleListView dataSource) {
        // Registers this adapter with the data source before the fields are set, so bindAdapter
        // runs while dataSource, activity and fragment are still unset on this object.
        dataSource.bindAdapter(this);
        this.dataSource = dataSource;
        this.activity = activity;
    }

    /**
     * Same as the other constructor, but also keeps a fragment, which every holder then receives
     * and which decides the video holder choice in cases 6 and 16.
     */
    public ArticleListAdapter(Fragment fragment, FragmentActivity activity, ArticleListView dataSource) {
        dataSource.bindAdapter(this);
        this.dataSource = dataSource;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Chooses the divider drawn below the item at the given position.
     */
    public DividerType getDividerStyle(int pos) {
        // Covers the last row and any position past the end. With an empty list, getItemCount() -
        // 1 is -1, so every position lands here and no neighbour type is ever read. For example,
        // with 5 items only position 4 and above take this branch.
        if (pos >= getItemCount() - 1) {
            // The one exception for the last row: a SearchTabAdapter whose refer is "search_all"
            // still gets a normal divider under its final item.
            if (dataSource instanceof SearchTabAdapter
                    && "search_all".equals(dataSource.getRefer())) {
                return DividerType.DIVIDER_NORMAL;
            }
            return DividerType.DIVIDER_NONE;
        }
        // Safe to read pos + 1 here, because the check above has already returned for the last
        // position. The result depends on the type pair, not on either row alone.
        int currentViewType = getItemViewType(pos);
        int nextViewType = getItemViewType(pos + 1);
        // On the "search_all" search tab, these checks replace all the general rules below. Every
        // row there gets NORMAL, THIN or SEARCH and never NONE or BOLD.
        if (dataSource instanceof SearchTabAdapter
                && "search_all".equals(dataSource.getRefer())) {
            // Type 8003 builds a SearchViewAllViewHolder in getBaseViewHolder, and it always gets
            // a normal divider on this tab.
            if (currentViewType == 8003) {
                return DividerType.DIVIDER_NORMAL;
            } else if (currentViewType == 8002
                    || currentViewType == 8001
                    || currentViewType == 8000) {
                // For the tribe, topic and people result types (8000, 8001, 8002): a row followed
                // by the 8003 row gets a thin divider, and any other neighbour gets the search
                // divider. For example, 8002 then 8003 gives THIN, and 8002 then 8002 gives
                // SEARCH.
                if (nextViewType == 8003) {
                    return DividerType.DIVIDER_THIN;
                } else {
                    return DividerType.DIVIDER_SEARCH;
                }
            } else {
                // Any other type on the search tab, including a row above an 8003 that is not
                // itself a search result, gets a thin divider.
                return DividerType.DIVIDER_THIN;
            }
        }
        // The general rules run in this order and the first match wins, so a type tested early
        // overrides any later rule about its neighbour. Types 10000 and 10001 (the user centre
        // holders) never draw a divider.
        if (10000 == currentViewType) {
            return DividerType.DIVIDER_NONE;
        } else if (10001 == currentViewType) {
            return DividerType.DIVIDER_NONE;
        } else if ((-4 == currentViewType)
                || (-4 == nextViewType)) {
            // A -4 row (AdMobViewHolder) suppresses the divider both under itself and under the
            // row above it. This is checked before the -9 and -5002 pairs, so it beats them.
            return DividerType.DIVIDER_NONE;
        } else if ((-25 == currentViewType)
                || (-25 == nextViewType)) {
            // Type -25 (RecommendTitleViewHolder) also suppresses the divider on both sides. For
            // example, a text row (0) above a -25 row gets NONE rather than reaching the later
            // numeric rules.
            return DividerType.DIVIDER_NONE;
        } else if (-9 == currentViewType
                && -9 == nextViewType) {
            // Only consecutive -9 rows (MatchesRecommendViewHolder) get the margin divider. A -9
            // row followed by any other type falls through to the later rules.
            return DividerType.DIVIDER_NORMAL_MARGIN;
        } else if (-5002 == currentViewType
                && -5002 == nextViewType) {
            // The same margin rule applies to consecutive -5002 rows (MainMatchViewHolder). A lone
            // -5002 row falls through, to BOLD unless the row below matches an earlier rule.
            return DividerType.DIVIDER_NORMAL_MARGIN;
        } else if (-100000 == currentViewType) {
            // Type -100000 (EmptyViewHolder) draws nothing under itself. A row above it gets
            // NORMAL from the next-type rule further down.
            return DividerType.DIVIDER_NONE;
        } else if (-17 == currentViewType) {
            // A -17 row (ReadMoreViewHolder) always gets a bold divider, whatever follows it.
            return DividerType.DIVIDER_BOLD;
        } else if (-12 == currentViewType) {
            // Type -12 shares HeadlineListViewHolder with types 20 and 22, but only -12 suppresses
            // the divider. 20 and 22 follow the non-negative rules below.
            return DividerType.DIVIDER_NONE;
        } else if (-1 == currentViewType) {
            // The -1 row (MidRefreshViewHolder) always gets a normal divider underneath.
            return DividerType.DIVIDER_NORMAL;
        } else if (207 == currentViewType ||
                -5001 == currentViewType ||
                -5000 == currentViewType ||
                -20 == currentViewType ||
                -19 == currentViewType) {
            // These types draw no divider under themselves: the tribe banner, the football
            // diamond, my team, the empty comment and comment rows.
            return DividerType.DIVIDER_NONE;
        } else if (-4 == currentViewType ||
                -3 == currentViewType) {
            // Type -3 (ListAdViewHolder) gets a normal divider under it, whatever its neighbour.
            return DividerType.DIVIDER_NORMAL;
        } else if ((nextViewType == -100000) ||
                (nextViewType == -4) ||
                (nextViewType == -3) ||
                (nextViewType == -2) ||
                (nextViewType == -1)
        ) {
            // A row followed by an empty, ad, loading or mid-refresh row gets a normal divider,
            // whatever its own type. For example, current 1 with next -2 gives NORMAL; current -6
            // with next -3 also gives NORMAL instead of falling to BOLD.
            return DividerType.DIVIDER_NORMAL;
        } else if (currentViewType > 0 && -17 == nextViewType) {
            // A strictly positive type above a -17 row gets a normal divider. Type 0 is excluded:
            // 0 followed by -17 fails both this test and the next one (-17 is negative), so it
            // ends at BOLD.
            return DividerType.DIVIDER_NORMAL;
        } else if (currentViewType >= 0 && nextViewType >= 0) {
            // Two adjacent non-negative types, such as 0 then 1 or 7 then 2, get a normal divider.
            return DividerType.DIVIDER_NORMAL;
        }
        // Fallback for every pair not matched above, mostly a negative type meeting a non-negative
        // one. For example, -6 (RelatedNewsViewHolder) followed by 1 returns BOLD.
        return DividerType.DIVIDER_BOLD;
    }

    /**
     * Overload reached from the raw-typed override at the end of the class. A non-empty payload
     * list goes to the holder for a partial update, and an empty or null one becomes null, which
     * the holder receives the same way as a full bind from the two-argument onBindViewHolder.
     */
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            holder.bind(position, dataSource, payloads);
        } else {
            holder.bind(position, dataSource, null);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the data source, so the data source must tell the adapter
        // about changes to keep RecyclerView's cached count in step.
        return dataSource.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the data source. getBaseViewHolder and getDividerStyle both depend
        // on the same numeric codes.
        return dataSource.getItemViewType(position);
    }

    /**
     * Overload reached from the raw-typed onViewRecycled override. The framework's recycle step
     * runs first, then the holder's own onRecycle hook.
     */
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast cannot fail for holders this adapter created, because getBaseViewHolder only
        // returns BaseViewHolder instances.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Passes null payloads, so this path works like the no-payload case of the payload
        // overload.
        baseViewHolder.bind(pos, dataSource, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        long s = System.currentTimeMillis();
        // All holder choice happens in getBaseViewHolder, using the activity and fragment stored
        // by the constructor.
        BaseViewHolder baseViewHolder = getBaseViewHolder(parent, viewType, activity, fragment);
        return baseViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // The framework detach step runs before the ad check, so every holder type still gets the
        // default detach handling.
        super.onViewDetachedFromWindow(baseViewHolder);
        // Only AdMob holders need cleanup on detach. Their ad layout is recycled as soon as the
        // row leaves the window, not later when the holder is recycled. The null check covers a
        // holder whose adLayout was never set.
        if (holder instanceof AdMobViewHolder) {
            if (((AdMobViewHolder) holder).adLayout != null) {
                ((AdMobViewHolder) holder).adLayout.recycle();
            }
        }
    }

    /**
     * 获取item holder.
     */
    private BaseViewHolder getBaseViewHolder(final ViewGroup parent, final int type,
                                             final FragmentActivity activity, final Fragment fragment) {
        // Every case below, including the default, assigns a holder, so the null set here never
        // reaches the caller.
        BaseViewHolder baseViewHolder = null;
        long start = System.currentTimeMillis();
        // Maps each view type from the data source to one holder class and layout. Several types
        // share a holder, and the holder can also depend on the host activity or fragment. Cases
        // are not in numeric order, so search for a type before adding one to avoid a duplicate
        // label.
        switch (type) {
            case 0:
                // Each inflation passes false for attachment, because RecyclerView adds the
                // returned item view to the list itself.
                baseViewHolder = new TextViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_only_text,
                                parent,
                                false));
                break;
            case 1:
                baseViewHolder = new SinglePicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_single_pic,
                                parent,
                                false));
                break;
            case 2:
                baseViewHolder = new MultiPicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_multi_pic,
                                parent,
                                false));
                break;
            case 7:
                baseViewHolder = new BigPicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_big_pic,
                                parent,
                                false));
                break;
            case 6:
                // The activity check comes first, so inside VideoAuthorActivity type 6 always gets
                // VideoFeedViewHolder, even when the fragment is a MicroBlogVideoListFragment.
                if (activity instanceof VideoAuthorActivity) {
                    baseViewHolder = new VideoFeedViewHolder(activity, fragment,
                            LayoutInflaterUtils.inflateView(
                                    parent,
                                    R.layout.more_item_video_feed,
                                    parent,
                                    false));
                    break;
                }
                if (fragment instanceof MicroBlogVideoListFragment) {
                    // Only the playable video holders get the adapter itself as an extra
                    // constructor argument.
                    baseViewHolder = new VideoYoutubeViewHolder(activity, fragment,
                            LayoutInflaterUtils.inflateView(
                                    parent,
                                    R.layout.more_item_youtueb_video_play,
                                    parent,
                                    false), this);
                } else {
                    baseViewHolder = new VideoFeedViewHolder(activity, fragment,
                            LayoutInflaterUtils.inflateView(
                                    parent,
                                    R.layout.more_item_video_feed,
                                    parent,
                                    false));
                }
                break;
            case -2:
                baseViewHolder = new LoadingViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_loading,
                                parent,
                                false));
                break;
            case 8:
                baseViewHolder = new PodcastForYouViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_podcast_for_you,
                                parent,
                                false));
                break;
            case 9:
                baseViewHolder = new PodcastAudioViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_podcast_audio,
                                parent,
                                false));
                break;
            case 10:
                baseViewHolder = new PodcastAudioBigViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_podcast_audio_big,
                                parent,
                                false));
                break;
            case 11:
                baseViewHolder = new BoutiqueCommentViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_boutique_comment,
                                parent,
                                false));
                break;
            case -1:
                baseViewHolder = new MidRefreshViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_mid_refresh,
                                parent,
                                false));
                break;
            case 12:
                baseViewHolder = new RelatedTopicsViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_related_topics,
                                parent,
                                false));
                break;
            case -3:
                baseViewHolder = new ListAdViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_article_list_ad,
                                parent,
                                false));
                break;
            case 3:
                baseViewHolder = new LatestPicHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_latest_pic,
                                parent,
                                false));
                break;
            case -6:
                baseViewHolder = new RelatedNewsViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_related_news,
                                parent,
                                false));
                break;

            case -5:
                // Types -5 and 5 share one holder class and layout. The last constructor argument
                // tells them apart: true for -5 and false for 5.
                baseViewHolder = new FollowRecommendListViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_follow_recommend,
                                parent,
                                false), true);
                break;
            case 5:
                baseViewHolder = new FollowRecommendListViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_follow_recommend,
                                parent,
                                false), false);
                break;
            case -4:
                baseViewHolder = new AdMobViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_admode_list_ad,
                                parent,
                                false));
                break;
            case 4:
                baseViewHolder = new LannetroFeedViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_item_lannetro_feed,
                                parent,
                                false));
                break;

            case 21:
                baseViewHolder = new LorvaZoViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_list_youtube_live,
                                parent,
                                false));
                break;

            case -5001:
                baseViewHolder = new FootballTabDiamondViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_layout_list_football_tab_diamond,
                                parent,
                                false));
                break;

            case 7000:
                baseViewHolder = new LinkViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent,
                                R.layout.more_item_link,
                                parent,
                                false));
                break;
            case 15:
                baseViewHolder = new MicroBlogFeedPhotoViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_micro_blog_article_item,
                                parent,
                                false));
                break;
            case 150:
                baseViewHolder = new MicroBlogFeedTextViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_micro_blog_text_item,
                                parent,
                                false));
                break;
            case 16:
                if (fragment instanceof MicroBlogVideoListFragment) {
                    baseViewHolder = new MicroBlogFeedVideoPlayViewHolder(
                            activity, fragment,
                            LayoutInflaterUtils.inflateView(parent,
                                    R.layout.more_item_micro_blog_video_play,
                                    parent,
                                    false), this);
                } else {
                    baseViewHolder = new MicroBlogFeedVideoViewHolder(
                            activity, fragment,
                            LayoutInflaterUtils.inflateView(parent,
                                    R.layout.more_item_micro_blog_video_item,
                                    parent,
                                    false));
                }
                break;
            case 7001:
                baseViewHolder = new PostStatusViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_post_status,
                                parent,
                                false));
                break;
            case 7002:
                baseViewHolder = new RepostViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_repost,
                                parent,
                                false));
                break;
            case 4001:
                baseViewHolder = new ProfileCardListViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_profile_cards,
                                parent, false));
                break;
            case 30:
                baseViewHolder = new TrendsForYouViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_trends_for_you, parent,
                                false));
                break;

            case 31:
                baseViewHolder = new RecommendTopicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_recommend_topic, parent,
                                false));
                break;

            case -12:
            case 20:
            case 22:
                // Types -12, 20 and 22 all build HeadlineListViewHolder. Only -12 differs in
                // getDividerStyle, where it suppresses the divider.
                baseViewHolder = new HeadlineListViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_headlines_list, parent,
                                false));
                break;
            case -7:
                baseViewHolder = new FootballFollowViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_list_football_follow, parent,
                                false));
                break;
            case -9:
                baseViewHolder = new MatchesRecommendViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_matches_for_you, parent,
                                false));
                break;
            case -5002:
                baseViewHolder = new MainMatchViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_main_matches, parent, false));
                break;
            case -5000:
                baseViewHolder = new MyTeamViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_list_my_team, parent, false));
                break;
            case -8:
                baseViewHolder = new FootballRecommendMatchFollowViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_list_football_recommend, parent, false));
                break;
            case 8000:
                // The search result holders for 8000, 8001 and 8002 take the parent ViewGroup
                // instead of a view inflated here, unlike most cases.
                baseViewHolder = new SearchTribeViewHolder(parent, activity, fragment);
                break;
            case 8001:
                baseViewHolder = new SearchTopicViewHolder(parent, activity, fragment);
                break;
            case 8002:
                baseViewHolder = new SearchPeopleViewHolder(parent, activity, fragment);
                break;
            case 8003:
                baseViewHolder = new SearchViewAllViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_view_all, parent,
                                false));
                break;
            case 10000:
                // The user centre holders (10000, 10001), the download entry (2003) and the
                // Ludo/live card (3002) also take the parent directly.
                baseViewHolder = new UserCenterViewHolder(parent, activity, fragment);
                break;
            case 10001:
                baseViewHolder = new UserCenterAdViewHolder(parent, activity, fragment);
                break;
            case 2003:
                baseViewHolder = new DownloadEnterMeViewHolder(parent, activity, fragment);
                break;
            case 3001:
                baseViewHolder = new AudioRoomCardViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.britenex_item_audio_room, parent,
                                false));
                break;
            case 3002:
                baseViewHolder = new LudoAndLiveViewHolder(parent, activity, fragment);
                break;
            case 6000:
                baseViewHolder = new VoteViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_vote, parent,
                                false));
                break;
            case -22:
                baseViewHolder = new FeaturedTopicsViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_featured_topics, parent,
                                false));
                break;
            case -23:
                baseViewHolder = new MyTribesViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_my_tribes, parent,
                                false));
                break;

            case 202:
                baseViewHolder = new MyTopicsViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_my_topics, parent, false));
                break;

            case -25:
                baseViewHolder = new RecommendTitleViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_recommend_title, parent,
                                false));
                break;
            case -16:
                baseViewHolder = new ListeningChannelViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_list_listening_channel, parent,
                                false));
                break;

            case -15:
                baseViewHolder = new AreaChangeHintHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_bar_change_area_warning, parent,
                                false));
                break;

            case -14:
                baseViewHolder = new CurrentLocationHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_current_location_change_top,
                                parent,
                                false));
                break;

            case -13:
                baseViewHolder = new HeadlineSmallPicHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_headline_normal,
                                parent,
                                false));
                break;

            case -11:
                baseViewHolder = new HeadLineBigPicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_headline_horizontal,
                                parent,
                                false));
                break;

            case -19:
                baseViewHolder = new CommentsViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_comment_item,
                                parent,
                                false));
                break;

            case -20:
                baseViewHolder = new EmptyCommentViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_comment_empty_item,
                                parent,
                                false));
                break;

            case -21:
                baseViewHolder = new CommentsGroupViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_comments_group,
                                parent,
                                false));
                break;

            case -17:
                baseViewHolder = new ReadMoreViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_read_more,
                                parent,
                                false));
                break;

            case 19:
                baseViewHolder = new SpecialTopicViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_list_special_topic,
                                parent,
                                false));
                break;

            case 207:
                baseViewHolder = new TabOfBannerViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_tab_tribe_banner, parent, false));
                break;

            case 2010:
                baseViewHolder = new FeedTribeCardHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_item_tribe_feed_list, parent,
                                false));
                break;

            case 208:
                baseViewHolder = new TabOfRemoteConfigViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_tab_tribe_remote_config, parent, false));
                break;

            case 206:
                baseViewHolder = new TabOfMyTribesViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_tab_my_tribes, parent, false));
                break;
            case 2009:
                baseViewHolder = new TribePostGuideViewHolder(
                        activity, fragment,
                        LayoutInflaterUtils.inflateView(
                                parent, R.layout.more_layout_item_tribe_post_guide,
                                parent, false));
                break;
            case -24:
                baseViewHolder = new TribesForYouViewHolder(
                        activity, fragment, LayoutInflaterUtils.inflateView(
                        parent, R.layout.more_item_tribes_for_you, parent, false));
                break;
            case 2008:
                baseViewHolder = new FollowDivisionViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_item_follow_division, parent, false));
                break;
            case 201:
                baseViewHolder = new ExploreTitleViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_explore_title, parent, false));
                break;
            case 203:
                baseViewHolder = new ExplorePostViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_item_explore_post,
                                parent, false));
                break;
            case 204:
                baseViewHolder = new ExplorePostLeftViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_explore_post_left, parent, false));
                break;
            case 205:
                baseViewHolder = new ExplorePostRightViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent,
                                R.layout.more_item_explore_post_right, parent, false));
                break;
            case -100000:
                // -100000 and the default build the same empty holder, so a view type with no
                // matching case shows a blank row instead of failing.
                baseViewHolder = new EmptyViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_empty_item, parent, false));
                break;
            default:
                baseViewHolder = new EmptyViewHolder(activity, fragment,
                        LayoutInflaterUtils.inflateView(parent, R.layout.more_empty_item, parent, false));
                break;
        }

        // Never null at this point, because every switch path assigns a holder before breaking.
        return baseViewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Framework override that forwards to the BaseViewHolder overload above, so the holder's
        // onRecycle hook runs.
        onViewRecycled((BaseViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Raw-List framework override that forwards to the BaseViewHolder payload overload, so
        // partial updates with payloads reach bindPayloads.
        onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }
}
