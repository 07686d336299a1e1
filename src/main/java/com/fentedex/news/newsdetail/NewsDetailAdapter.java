/*
 * Drives the article detail RecyclerView from one list of ValueHolder rows, where each row's
 * position field doubles as its view type and picks the holder built in onCreateViewHolder. Every
 * holder extends BaseViewHolder and reads its own data from the shared items list in bind, casting
 * value to what its type expects: an ArticleHolder, a ListArticle, a URL string, a Comment or a
 * MatchPostComment. The list is sorted once when the adapter is built. After that it grows only
 * through LoadMoreViewHolder, which fetches comment pages and inserts them just above the final
 * row, so that row must stay the load-more item.
 */
package com.fentedex.news.newsdetail;

import android.content.ClipData;
import android.content.ClipboardManager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.activity.FollowExploreActivity;
import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.offline.FlowLayout;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView;
import com.fentedex.news.widget.base.ReadMoreTextView;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.util9.ImageLoader;
import app.util9.ServiceLocator;
import app.util8.CommonUtils;
import app.newsdetail.ArticleHolder;
import app.newsdetail.MatchPostComment;
import app.newsdetail.MenuClickListener;
import app.newsdetail.ValueHolder;
import app.callback3.ActionClickListener;
import app.callback3.ItemComparator;
import app.callback3.LayoutInflaterUtils;
import app.callback3.RelatedTopicsAdapter;
import account.PageTracker;
import unnamed.StringBuilders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    /**
     * This is the same list object the caller passed in. It is sorted in place here and appended
     * to by LoadMoreViewHolder, so the caller sees those changes too.
     */
    public List<ValueHolder> items;
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    public boolean webMode;
    /**
     * Copied from the article and used as the thread id when fetching further comment pages.
     */
    public String topicId;
    public ListArticle article;

    public NewsDetailAdapter(NewsDetailActivity activity, List<ValueHolder> items, ListArticle article, boolean webMode) {
        this.activity = activity;
        this.items = items;
        // Sorting in place fixes the display order before the first layout; rows added later are
        // inserted at a fixed index without sorting again.
        Collections.sort(items, ItemComparator.COMPARATOR_ONE);
        this.topicId = article.topicId;
        this.article = article;
        this.webMode = webMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's position field is the view type. An index past the end yields -1, which
        // onCreateViewHolder sends to the bottom empty holder.
        return position < items.size() ? items.get(position).position : -1;
    }

    /**
     * Every holder created below is a BaseViewHolder, so binding is passed on with the adapter
     * position and the holder reads items itself.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Types 7 and 8 share the comment layout, and CommentViewHolder tells hot and all comments
        // apart by the type. Any unlisted type, including -1, falls to the bottom empty row.
        switch (viewType) {
            default:
                viewHolder = new BottomEmptyViewHolder(this, LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_bottom_empty_item, parent, false));
                break;
            case 5:
                // The share and like region is a custom view built in code rather than inflated,
                // so it is the item view itself.
                viewHolder =  new ShareLikeViewHolder(new NewsDetailShareLikeRegionView(parent.getContext(), null), null);
                break;
            case 6:
                viewHolder =  new RecommendNewsViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_recommend_text, parent, false), null);
                break;
            case 4:
                viewHolder =  new TopicsViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_details_related_topics, parent, false));
                break;
            case 3:
                viewHolder =  new CopyrightViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_copyright_item, parent, false));
                break;
            case 7:
            case 8:
                viewHolder =  new CommentViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_comment_item, parent, false), null);
                break;
            case 9:
                viewHolder =  new EmptyCommentViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_comment_empty_item, parent, false));
                break;
            case 10:
                viewHolder =  new LoadMoreViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_loading_more_item, parent, false));
                break;
            case 2:
                viewHolder =  new ReadOriResViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_read_original_source_layout, parent, false));
                break;
        }
        return viewHolder;
    }


    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Reads items.get(position) and fills the views; it runs again whenever the row is rebound
         * after a notify call.
         */
        abstract void bind(int position);
    }

    public class ShareLikeViewHolder extends BaseViewHolder {

        public ShareLikeViewHolder(View itemView, BottomEmptyViewHolder holder) {
            super(itemView);
            NewsDetailShareLikeRegionView shareLikeRegionView = (NewsDetailShareLikeRegionView) itemView;
            // The activity is handed over once here; bind only refreshes the listener and the
            // data.
            shareLikeRegionView.setActivity(activity);
        }

        @Override
        public void bind(int position) {
            NewsDetailShareLikeRegionView shareRegionView = (NewsDetailShareLikeRegionView) itemView;
            // Type 5 rows are expected to hold an ArticleHolder; any other value fails this cast.
            final ArticleHolder holder = (ArticleHolder) items.get(position).value;
            // The listener is replaced on every bind so its callbacks refer to the current row's
            // ArticleHolder, not one from an earlier position of a recycled view.
            shareRegionView.setActionListener(new NewsDetailShareLikeRegionView.ActionListener() {

                @Override
                public void onShareClicked() {

                }

                @Override
                public void onLikeChanged(boolean enable) {
                    // A like change is reported only when the holder has an article. The action
                    // string follows the new state, and the push marker is added only when
                    // PageTracker reports a push session.
                    if (holder.article != null) {
                        boolean isOffline = holder.article.isOffline;
                        AnalyticsReporter.report(new Report.Builder()
                                .itemId(holder.article.getId())
                                .sourceType("0")
                                .sid(holder.article.sid)
                                .action(enable ? "action_like" : "action_unlike")
                                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                                .progress(isOffline ? "Offline" : "Online")
                                .refer("refer_article_detail")
                                .build());
                    }
                }

            });
            shareRegionView.setData(holder.article);
        }
    }

    /**
     * Shows one recommended or related article per row. The click listener is set once in the
     * constructor and reads the bound article back from the view tag.
     */
    public class RecommendNewsViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView recommendTitle;
        public ImageView image;
        public View topDividerLine;
        public View recommendedTitleContainer;
        public TextView recommendedTitleName;

        public RecommendNewsViewHolder(View root, BottomEmptyViewHolder holder) {
            super(root);
            topDividerLine = root.findViewById(R.id.top_divider_line);
            recommendTitle = root.findViewById(R.id.recommend_title);
            image = root.findViewById(R.id.img);
            recommendedTitleContainer = root.findViewById(R.id.recommended_title_container);
            recommendedTitleName = root.findViewById(R.id.recommended_title_name);
            root.setOnClickListener(this);
            root.setOnLongClickListener(this);
        }

        @Override
        public void bind(int position) {
            // Only ListArticle values are bound; any other value leaves the views and the tag as
            // they were.
            if (items.get(position).value instanceof ListArticle) {
                ListArticle article = (ListArticle)items.get(position).value;
                // only the first article of the block shows the section header
                boolean prevIsText = items.get(position-1).value instanceof ListArticle;
                if (prevIsText) {
                    topDividerLine.setVisibility(View.GONE);
                    recommendedTitleContainer.setVisibility(View.GONE);
                } else {
                    topDividerLine.setVisibility(View.VISIBLE);
                    recommendedTitleContainer.setVisibility(View.VISIBLE);
                    recommendedTitleName.setText(activity.getString(article.isRelated ? R.string.related_stories : R.string.recommended_read));
                }

                recommendTitle.setText(article.title);
                // A null URL list hides the image. An empty but non-null list keeps it visible and
                // falls to the default drawable below. With imgUrls of size 2, only the first URL
                // is loaded.
                image.setVisibility(article.imgUrls == null ? View.GONE : View.VISIBLE);
                if (article.imgUrls != null && article.imgUrls.size() > 0 && image.getVisibility() == View.VISIBLE) {
                    ImageLoader.loadImageWithPlaceholder(itemView.getContext(), article.imgUrls.get(0), image,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default);
                } else {
                    image.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
                // The tag carries the article to onClick, which reads it back instead of looking
                // up the adapter position.
                itemView.setTag(article);
            }
        }

        @Override
        public void onClick(View v) {
            ListArticle item = (ListArticle) v.getTag();
            // Opens another detail screen for the tapped article by its id, and setResult(0) is
            // set for the current activity's caller.
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("key_news_id", item.id);
            activity.startActivity(intent);
            activity.setResult(0);
            AnalyticsReporter.logEvent3("news_clicked", "channel", "recommend");
            // The report records the recommendation index both in progress and in the webmode_
            // action parameter, so index 2 gives webmode_2. The bottom field tells offline items
            // from online ones.
            AnalyticsReporter.report(new Report.Builder()
                    .refer("recommond")
                    .sourceType("0")
                    .action("10")
                    .itemId(item.id)
                    .sid(item.sid)
                    .bottom(item.isOffline ? "Offline" : "Online")
                    .progress(String.valueOf(item.indexOfRecommend))
                    .actionParam(StringBuilders.newBuilder("webmode_").append(item.indexOfRecommend).toString())
                    .build());
        }

        @Override
        public boolean onLongClick(View view) {
            ListArticle tag = (ListArticle) view.getTag();
            // A long press copies the tagged article's title.
            ClipboardManager clipboard = CommonUtils.getClipboardManager(activity);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, tag.title));
            }
            return true;
        }
    }

    public class TopicsViewHolder extends BaseViewHolder {

        public FlowLayout topicsFlowLayout;
        public LinearLayout topicsMore;
        public TextView readMoreFrom;
        public TextView topicName;

        public TopicsViewHolder(View view) {
            super(view);
            topicsFlowLayout = view.findViewById(R.id.topics_flow_layout);
            topicsMore = view.findViewById(R.id.topics_more);
            readMoreFrom = view.findViewById(R.id.sp_readmorefrom);
            topicName = view.findViewById(R.id.sp_topic_name);
        }

        @Override
        public void bind(int position) {
            final ListArticle article = (ListArticle) items.get(position).value;
            // Special coverage wins over related topics. When both exist, only the coverage link
            // is shown and a tap on the whole row opens the special topic page.
            if (article.specialCoverageVO != null) {
                readMoreFrom.setVisibility(View.VISIBLE);
                topicName.setVisibility(View.VISIBLE);
                topicName.setText(String.format("#%s", article.specialCoverageVO.getTips()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialTopicActivity.Launcher.launchWithArticle(activity, article.specialCoverageVO.getId(), null, "article_detail");
                    }
                });
            } else if (article.topicVO != null && article.topicVO.getTopicList() != null) {
                int len = article.topicVO.getTopicList().size();
                // An empty topic list returns early without making the flow layout or the more
                // button visible.
                if (len <= 0) {
                    return;
                }
                topicsFlowLayout.setVisibility(View.VISIBLE);
                topicsMore.setVisibility(View.VISIBLE);
                // show at most three related topics
                final List<RelatedTopicsBean> list = article.topicVO.getTopicList().subList(0, MathUtils.clamp(len, len, 3));
                // Taps are resolved against this same sublist, so a position in the flow layout
                // maps straight to its topic id.
                RelatedTopicsAdapter adapter = new RelatedTopicsAdapter(list);
                topicsFlowLayout.setAdapter(adapter);
                topicsFlowLayout.setOnItemClickListener(new FlowLayout.OnFlowItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, FlowLayout flowLayout) {
                        NewsTopicHomepageActivity.Launcher.start(activity, list.get(position).getTopicId(), "related_topics_detail");
                    }
                });
                topicsMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowExploreActivity.start(activity);
                    }
                });

            }
        }
    }

    public class CopyrightViewHolder extends BaseViewHolder {
        public final static int copyrightType = 0;
        public CopyrightViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            ReadMoreTextView tv = itemView.findViewById(R.id.tv_copyright_declaration);
            tv.setText(R.string.copyright_declaration);
            final String originUrl = (String) items.get(position).value;
            itemView.findViewById(R.id.ll_report).setOnClickListener(new ActionClickListener(this, originUrl));
        }
    }

    public class CommentViewHolder extends BaseViewHolder {
        public com.fentedex.news.newsdetail.ReplyPanel replyPanel;
        public View titleContainer;
        public TextView commentsTitle;
        public CommentView commentContainer;

        public CommentViewHolder(View view, BottomEmptyViewHolder holder) {
            super(view);
            replyPanel = view.findViewById(R.id.reply_panel);
            titleContainer = view.findViewById(R.id.title_container);
            commentsTitle = view.findViewById(R.id.comments_title);
            commentContainer = view.findViewById(R.id.comment_container);
        }

        @Override
        public void bind(int position) {
            // The position field is the view type, 7 for hot comments and 8 for all comments. The
            // selected flag decides whether this row shows the section title.
            ValueHolder<Comment> comtVo = (ValueHolder<Comment>) items.get(position);
            final Comment comment = comtVo.value;
            int commentType = comtVo.position;
            if (comtVo.selected) {
                titleContainer.setVisibility(View.VISIBLE);
                commentsTitle.setText(7 == commentType ? R.string.hot_comments : R.string.all_comments);
            } else {
                titleContainer.setVisibility(View.GONE);
            }
            commentContainer.bindComment(activity.getSupportFragmentManager(), comment, "news_detail", true);
            // The reply panel appears only for comments with at least one reply. Otherwise it is
            // hidden, so a recycled row does not keep an older comment's replies.
            if (comment.replies != null && comment.replies.size() > 0) {
                replyPanel.setVisibility(View.VISIBLE);
                replyPanel.show(activity.getSupportFragmentManager(), comment);
            } else {
                replyPanel.setVisibility(View.GONE);
            }
        }
    }

    public class EmptyCommentViewHolder extends BaseViewHolder {

        public CircleImageView avatar;

        public EmptyCommentViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar_img);
            // A tap anywhere on the empty-comments row opens the comment input dialog for the
            // adapter's article.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentInputDialogFragment.newInstance(article).show(activity.getSupportFragmentManager(), "TAG_ARTICLE");
                }
            });
        }

        @Override
        public void bind(int position) {
            // Signed-out users get the default avatar. For signed-in users, the avatar URL is
            // loaded only when an ImageLoader is registered and the URL is non-empty;
            // otherwise the image view keeps what it showed.
            if (AccountHelper.getInstance().getAccount() == null) {
                avatar.setImageResource(R.drawable.ic_avatar_default);
            } else {
                String avatarUrl = AccountHelper.getInstance().getAvatarUrl();
                app.imageload.ImageLoader imageLoader = ServiceLocator.getService(app.imageload.ImageLoader.class);
                if (imageLoader != null && !TextUtils.isEmpty(avatarUrl)) {
                    imageLoader.load(avatar.getContext(), avatarUrl, avatar, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
                }
            }
        }
    }

    public class LoadMoreViewHolder extends BaseViewHolder {

        public ApiService apiService = ApiFactory.getService(ApiService.class);

        public LoadingImage loadingProgress;
        public TextView loadMoreText;
        /**
         * Paging state kept in the load-more row's ValueHolder. loading means more pages may
         * exist, loaded picks the end-of-list text, content is the cursor (the last comment id)
         * and matchPostCall is the request in flight.
         */
        public MatchPostComment loadState;


        public LoadMoreViewHolder(View resultView) {
            super(resultView);
            loadMoreText = resultView.findViewById(R.id.load_more);
            loadingProgress = Objects.requireNonNull(resultView.findViewById(R.id.loading_progress));
            loadMoreText.setText(loadMoreText.getContext().getString(R.string.loading_more_comments));
            // A tap retries only while more pages are expected; after the end, or before the first
            // bind, it does nothing.
            loadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState != null && loadState.loading) {
                        loadMore();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
            // Every bind triggers loadMore, including the rebind requested after a page arrives,
            // so pages keep loading while the row stays bound and loading stays true.
            loadState = (MatchPostComment) items.get(position).value;
            loadMore();
        }

        public final void loadMore() {
            loadingProgress.setVisibility(View.GONE);
            loadMoreText.setVisibility(View.VISIBLE);
            // When no more pages are expected, no request is made: the text shows the no-more line
            // if loaded is set and stays blank otherwise.
            if (!loadState.loading) {
                if (loadState.loaded) {
                    loadMoreText.setText(activity.getString(R.string.no_more_comments_line));
                } else {
                    loadMoreText.setText("");
                }
                return;
            }
            loadingProgress.setVisibility(View.VISIBLE);
            loadMoreText.setVisibility(View.GONE);

            // a second call while a request is running cancels it and starts it again
            if (loadState.matchPostCall == null) {
                // Requests the next page for topicId after the cursor in content; the callbacks
                // below update this same MatchPostComment.
                loadState.matchPostCall = apiService.getAllComments(topicId, null, loadState.content, "3");
                loadState.matchPostCall.enqueue(new Callback<MatchPostInfoResponse>() {
                    @Override
                    public void onResponse(Call<MatchPostInfoResponse> callback, Response<MatchPostInfoResponse> response) {
                        // Clearing the call first lets the next loadMore start a new request,
                        // whatever happens below.
                        if (loadState.matchPostCall == callback) {
                            loadState.matchPostCall = null;
                        }
                        // Stops if the screen is closing, if the request was cancelled by a second
                        // loadMore, or if the list has been emptied.
                        if (activity.isFinishing() || callback.isCanceled() || items.size() == 0) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            MatchPostInfoResponse matchPostInfoResponse = response.body();
                            // Only a body with result 100, a post and a comment list counts as a
                            // page. Anything else is passed to onFailure with a null throwable.
                            if (matchPostInfoResponse != null && matchPostInfoResponse.result == 100
                                    && matchPostInfoResponse.post != null && matchPostInfoResponse.post.comments != null) {
                                List<ValueHolder> beans = new ArrayList<>();
                                for (Comment comment : matchPostInfoResponse.post.comments) {
                                    ValueHolder bean = new ValueHolder();
                                    // Every fetched comment is added as a type 8 row, the
                                    // all-comments type.
                                    bean.position = 8;
                                    bean.value = comment;
                                    beans.add(bean);
                                }
                                // An empty page ends paging: loading becomes false and the cursor
                                // is cleared.
                                loadState.loading = beans.size() > 0;
                                if (beans.size() > 0) {
                                    Comment lastComment = (Comment) beans.get(beans.size() - 1).value;
                                    loadState.content = lastComment.commentId;
                                    // insert the new page above the trailing load-more item
                                    int the_size = items.size() - 1;
                                    // With 12 rows, 5 new comments go in at indexes 11 to 15 and
                                    // the load-more row moves from 11 to 16.
                                    items.addAll(the_size, beans);
                                    notifyItemRangeInserted(the_size, beans.size());
                                } else {
                                    loadState.content = null;
                                }
                                // loaded turns on once the list holds more than 21 rows; it picks
                                // the no-more text when paging stops.
                                loadState.loaded = items.size() > 21;
                                // Rebinding the last row, which is the load-more row, runs
                                // loadMore again. It fetches the next page if loading is still
                                // true, or else shows the end text.
                                notifyItemChanged(items.size() - 1);
                                return;
                            }
                        }
                        onFailure(callback, null);
                    }

                    @Override
                    public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
                        if (loadState.matchPostCall == call) {
                            loadState.matchPostCall = null;
                        }
                        if (activity.isFinishing() || call.isCanceled() || items.size() == 0) {
                            return;
                        }
                        // A failure swaps the spinner for the load-failed text. Since loading
                        // stays true, a tap on that text retries the request.
                        loadingProgress.setVisibility(View.GONE);
                        loadMoreText.setVisibility(View.VISIBLE);
                        loadMoreText.setText(activity.getString(R.string.load_failed));

                    }
                });
            } else {
                loadState.matchPostCall.cancel();
                loadState.matchPostCall = null;
                loadMore();
            }
        }
    }

    public class ReadOriResViewHolder extends BaseViewHolder {

        public final static int  readOriginalType = 0;
        public final TextView viewModeText;

        public ReadOriResViewHolder(View view) {
            super(view);
            viewModeText = view.findViewById(R.id.view_mode_tv);
        }

        @Override
        public void bind(int position) {
            // The label depends on webMode, and every such row shares the single MenuClickListener
            // instance for clicks.
            viewModeText.setText(itemView.getContext().getResources().getString(webMode?R.string.view_in_web_mode:R.string.read_original_source));
            itemView.setOnClickListener(MenuClickListener.homeInstance);
        }

    }
}
