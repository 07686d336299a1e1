/*
 * Renders a comment list that pages in more comments on demand. Rows are (type, payload) pairs in
 * items: type 982 carries a Comment, and 983 carries a MatchPostComment that holds the paging
 * state and sits as the last row. Binding that load-more row, or tapping its text, runs
 * loadComments. While the state is loading, loadComments requests the next page with the last
 * loaded comment id as cursor, inserts the new comments just above the load-more row and rebinds
 * that row so it reflects the updated state. Comment rows pass their data to CommentView and
 * ReplyPanel.
 */
package com.fentedex.news.lannetro.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReplyPanel;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.newsdetail.MatchPostComment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonCommentsAdapter extends RecyclerView.Adapter {

    public FragmentActivity activity;
    public String postId;
    public Fragment fragment;
    /**
     * Each pair's first is the view type and second is the payload. The loader assumes the
     * load-more pair is the last entry, because it inserts above items.size() - 1.
     */
    public List<Pair<Integer, Object>> items = new ArrayList<>();
    public final String tag;

    public CommonCommentsAdapter(@NonNull FragmentActivity activity, Fragment fragment, String postId, String tag) {
        this.activity = activity;
        this.postId = postId;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the pair, so only 982 and 983 are valid;
        // onCreateViewHolder throws for any other value.
        return items.get(position).first;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommonBaseHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        switch (type) {
            case 982:
                return new CommonCommentHolder(LayoutInflater.from(activity).inflate(R.layout.more_layout_comment_item, parent, false));
            case 983:
                return new LoadMoreHolder(LayoutInflater.from(activity).inflate(R.layout.more_layout_comment_loading_more_item, parent, false));
            default:
                throw new RuntimeException("type err");
        }
    }

    public abstract class CommonBaseHolder extends RecyclerView.ViewHolder {

        public CommonBaseHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int pos);
    }

    public class CommonCommentHolder extends CommonBaseHolder {
        public CommentView commentContainer;
        public ReplyPanel replyPanel;
        public TextView titleView;
        public View titleContainer;

        public CommonCommentHolder(View itemView) {
            super(itemView);
            replyPanel = itemView.findViewById(R.id.reply_panel);
            titleContainer = itemView.findViewById(R.id.title_container);
            titleView = itemView.findViewById(R.id.comments_title);
            commentContainer = itemView.findViewById(R.id.comment_container);
        }

        @Override
        public void bind(int pos) {
            Object obj = items.get(pos).second;
            // Payloads that are not a Comment leave the row exactly as it was last bound.
            if (obj instanceof Comment) {
                Comment comment = (Comment) obj;
                if (comment.isFirst) {
                    titleContainer.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(comment.title)) {
                        titleView.setText(comment.title);
                    } else {
                        titleView.setText(comment.isHot ? R.string.hot_comments : R.string.all_comments);
                    }
                } else {
                    titleContainer.setVisibility(View.GONE);
                }
                final FragmentActivity fragmentActivity = activity;
                // The comment view always uses the activity's support fragment manager and
                // receives tag rather than postId. The boolean passed to both the comment and the
                // replies is true only for comments that are not hot.
                commentContainer.bindComment(fragmentActivity.getSupportFragmentManager(), comment, tag, !comment.isHot);
                final List<Comment> replies = comment.replies;
                // getFragmentManager is null for a detached fragment, so replies are shown only
                // while it is attached and at least one reply exists.
                if (replies != null && replies.size() > 0 && fragment.getFragmentManager() != null) {
                    replyPanel.setVisibility(View.VISIBLE);
                    replyPanel.bindReplies(fragment.getFragmentManager(), comment, !comment.isHot);
                } else {
                    replyPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    public class LoadMoreHolder extends CommonBaseHolder {
        public LoadingImage progressView;
        public View dividerLine;
        public TextView loadMoreView;
        /**
         * This is the same object stored in items, so whatever the callback writes here is what
         * the next bind reads.
         */
        public MatchPostComment loadState;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.loading_progress);
            dividerLine = itemView.findViewById(R.id.divider_line);
            loadMoreView = itemView.findViewById(R.id.load_more);
            loadMoreView.setText(loadMoreView.getContext().getString(R.string.no_more_comments_line));
            loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap re-runs the loader with the current cursor. Before the first bind,
                    // loadState is null and taps do nothing.
                    if (loadState != null) {
                        loadComments(loadState.content);
                    }
                }
            });
        }

        @Override
        public void bind(int pos) {
            Object second = items.get(pos).second;
            if (second instanceof MatchPostComment) {
                // Keeping the item itself means the network callback mutates the entry that stays
                // in the list, not a copy made by this holder.
                loadState = (MatchPostComment) second;
                loadComments(loadState.content);
            }
        }

        public final void loadComments(String content) {
            // An empty or null cursor means nothing is requested: while loading, all three views
            // are left as they were; once an empty page has ended loading, the end state shows.
            if (!TextUtils.isEmpty(content) || !loadState.loading) {
                dividerLine.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                loadMoreView.setVisibility(View.VISIBLE);
                // When not loading, loaded chooses between the no-more-comments text and a blank
                // footer with its divider hidden.
                if (!loadState.loading) {
                    if (loadState.loaded) {
                        loadMoreView.setText(loadMoreView.getResources().getString(R.string.no_more_comments_line));
                    } else {
                        loadMoreView.setText("");
                        dividerLine.setVisibility(View.GONE);
                    }
                } else {
                    // While loading, the spinner replaces the text. A request starts when none is
                    // stored; one already stored is cancelled and replaced by a fresh one.
                    progressView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    if (loadState.matchPostCall == null) {
                        // The cursor goes as the third argument and the second is null, whereas
                        // the replies loader passes baseCommentId there.
                        loadState.matchPostCall = ApiFactory.getService(ApiService.class).
                                getAllComments(postId, null, content, "3");
                        loadState.matchPostCall.enqueue(new Callback<MatchPostInfoResponse>() {
                            @Override
                            public void onResponse(@NonNull Call<MatchPostInfoResponse> call, @NonNull Response<MatchPostInfoResponse> response) {
                                // Clearing the stored call first lets the next loadComments start
                                // a new request.
                                if (loadState.matchPostCall == call) loadState.matchPostCall = null;
                                // A fragment with no context is no longer attached, so the views
                                // are left untouched, as they are for a cancelled call.
                                if (fragment.getContext() == null || call.isCanceled()) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    MatchPostInfoResponse matchPostInfoResponse1 = response.body();
                                    // Only a successful body with result 100, a post and a
                                    // non-null comment list is applied. Anything else falls
                                    // through to onFailure, which shows the load-failed text.
                                    if (matchPostInfoResponse1 != null && matchPostInfoResponse1.result == 100 && matchPostInfoResponse1.post != null && matchPostInfoResponse1.post.comments != null) {
                                        List<Pair<Integer, Object>> list = new ArrayList<>();
                                        for (Comment comment : matchPostInfoResponse1.post.comments) {
                                            list.add(new Pair<Integer, Object>(982, comment));
                                        }
                                        // A non-empty page keeps loading on and moves the cursor
                                        // to the last new comment's id. An empty page turns
                                        // loading off and clears the cursor.
                                        loadState.loading = list.size() > 0;
                                        if (list.size() > 0) {
                                            loadState.content = ((Comment) list.get(list.size() - 1).second).commentId;
                                            // New rows go just above the last row so the load-more
                                            // row stays at the end. For example, with 5 rows the
                                            // footer at 4 receives 3 comments at 4 to 6 and moves
                                            // to 7.
                                            int oriPos = items.size() - 1;
                                            items.addAll(oriPos, list);
                                            notifyItemRangeInserted(oriPos, list.size());
                                        } else {
                                            loadState.content = null;
                                        }
                                        // loaded becomes true once the list holds more than 21
                                        // rows: 21 rows leaves it false, and 22 makes it true.
                                        loadState.loaded = items.size() > 21;
                                        // refresh
                                        notifyItemChanged(items.size() - 1);
                                        return;
                                    }
                                }
                                onFailure(call, null);
                            }

                            @Override
                            public void onFailure(@NonNull Call<MatchPostInfoResponse> call, @NonNull Throwable t) {
                                if (loadState.matchPostCall == call) loadState.matchPostCall = null;
                                if (fragment.getContext() == null || call.isCanceled()) {
                                    return;
                                }
                                // On failure, the spinner is replaced by the load-failed text. The
                                // cursor is unchanged, so a tap retries the same page.
                                progressView.setVisibility(View.GONE);
                                loadMoreView.setVisibility(View.VISIBLE);
                                loadMoreView.setText(loadMoreView.getResources().getString(R.string.load_failed));
                            }
                        });
                    } else {
                        loadState.matchPostCall.cancel();
                        loadState.matchPostCall = null;
                        loadComments(content);
                    }
                }
            }
        }
    }
}
