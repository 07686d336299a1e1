/*
 * Shows the replies under one comment, followed by a trailing row that fetches further pages.
 * items holds CommentBaseData entries whose getType picks the row layout: type 3 entries are
 * RecentComment wrappers bound to a CommentView, and other types use the load-more layout. The
 * load-more entry is a MatchPostComment carrying the cursor, the in-flight call and the loading
 * and loaded flags. Binding that row requests the next page of replies; the callback inserts the
 * new replies above the row and rebinds it, which then shows a spinner, an end-of-list text or a
 * blank footer. An empty list still yields one row.
 */
package com.fentedex.news.lannetro.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.CommentBaseData;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.RecentComment;
import com.fentedex.news.databinding.MoreLayoutRepliesCommentItemBinding;
import com.fentedex.news.fragment.RepliesFragment;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.callback3.InflateUtils;
import app.dispatch.ApiFactory;
import app.history.handlers.HistoryClickHandler;
import app.newsdetail.MatchPostComment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RepliesCommentAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is taken as given from the constructor, so the caller and the adapter share it, and
     * the network callback grows it in place.
     */
    public List<CommentBaseData> items;
    public final String postId;
    public final RepliesFragment fragment;

    public RepliesCommentAdapter(RepliesFragment fragment, String mPostId, String mCommentId, ArrayList<

            CommentBaseData> dataList) {
        this.postId = mPostId;
        this.fragment = fragment;
        items = dataList;
    }

    public int getItemCount() {
        int nItems;
        // An empty list still reports one row so the footer layout appears. Its type comes from
        // the out-of-range branch of getItemViewType.
        if (items.size() == 0) {
            nItems = 1;
        } else {
            nItems = items.size();
        }

        return nItems;
    }

    public int getItemViewType(int itemPosition) {
        int type;
        if (itemPosition < items.size()) {
              type = items.get(itemPosition).getType();
        } else {
          // Only the extra row shown for an empty list lies past the end, and it gets type 11.
          type = 11;
        }

        return type;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int
            position) {
        // Both holder classes extend the inner ViewHolder, so this cast holds for every row
        // onCreateViewHolder creates.
        RepliesCommentAdapter.ViewHolder viewHolder = (RepliesCommentAdapter.ViewHolder) holder;

        viewHolder.bind(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RepliesCommentAdapter.ViewHolder holder;
        // Type 3 gets the reply layout. Every other type, including 4 and the empty-list row's 11,
        // gets the load-more layout.
        if (viewType != 3) {
            if (viewType != 4) {
                holder = new RepliesCommentAdapter.RepliesLoadMoreHolder(InflateUtils.inflate(parent, R.layout.more_layout_loading_more_item, parent, false, "from(parent.context)\n   \u2026more_item, parent, false)"));
            } else {

                holder = new RepliesCommentAdapter.RepliesLoadMoreHolder(InflateUtils.inflate(parent, R.layout.more_layout_loading_more_item, parent, false, "from(parent.context)\n   \u2026more_item, parent, false)"));
            }
        } else {
            holder = new RepliesCommentAdapter.RepliesCommentHolder(InflateUtils.inflate(parent, R.layout.more_layout_replies_comment_item, parent, false, "from(parent.context)\n   \u2026ment_item, parent, false)"));
        }

        return holder;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int pos);
    }

    public final class RepliesCommentHolder extends ViewHolder {
        public MoreLayoutRepliesCommentItemBinding binding;

        /**
         * The constructor checks children in a fixed order and throws for the first missing one,
         * naming its resource. On success, all the children are wrapped in
         * MoreLayoutRepliesCommentItemBinding, with the item view cast to RelativeLayout as its
         * root.
         */
        public RepliesCommentHolder(View itemView) {
            super(itemView);
            // id of the first required child that is missing, for the error message
            int missingId = R.id.comment_container;
            CommentView commentView = ViewBindings.findChildViewById(itemView, R.id.comment_container);
            if (commentView != null) {
                missingId = R.id.comments_title;
                TextView titleText = ViewBindings.findChildViewById(itemView, R.id.comments_title);
                if (titleText != null) {
                    missingId = R.id.highlight_view;
                    View highlightView = ViewBindings.findChildViewById(itemView, R.id.highlight_view);
                    if (highlightView != null) {
                        missingId = R.id.title_container;
                        RelativeLayout container = ViewBindings.findChildViewById(itemView, R.id.title_container);
                        if (container != null) {
                            binding = new MoreLayoutRepliesCommentItemBinding((RelativeLayout) itemView, commentView,
                                    titleText, highlightView, container);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public void bind(int pos) {
            Comment comment;
            // Entries that are not a RecentComment leave the row as last bound. The reply shown is
            // the wrapped comments field.
            if (items.get(pos) instanceof RecentComment) {

                comment = ((RecentComment) items.get(pos)).comments;
                // Only position 1 shows the header with the all-replies text. Every other row
                // hides it explicitly, because holders are recycled.
                if (pos == 1) {
                    binding.replyLayout.setVisibility(View.VISIBLE);
                    binding.contentText.setText(R.string.all_replies);
                } else {
                    binding.replyLayout.setVisibility(View.GONE);
                }
                CommentView commentView = binding.commentView;
                // A detached fragment has no fragment manager, so the child fragment manager is
                // used instead.
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager == null) {
                    fragmentManager = fragment.getChildFragmentManager();
                }
                // A fixed tag string is passed where the other comment adapters pass a post id or
                // tag.
                commentView.bindComment(fragmentManager, comment, "TAG_REPLIESACTIVITY", false);
            }

        }
    }

    public final class RepliesLoadMoreHolder extends RepliesCommentAdapter.ViewHolder {
        public static final int TYPE = 0;

        public  LoadingImage progressView;
        public  View dividerLine;
        public  TextView loadMoreView;
        public  MatchPostComment state;

         /**
          * Views are looked up once per holder and reused across binds, and the click listener is
          * given this holder.
          */
         public RepliesLoadMoreHolder(View itemView) {
            super(itemView);
            View iewByID = itemView.findViewById(R.id.loading_progress);
            this.progressView = (LoadingImage)iewByID;
            iewByID = itemView.findViewById(R.id.divider_line);
            this.dividerLine = iewByID;
            iewByID = itemView.findViewById(R.id.load_more);
            this.loadMoreView = (TextView)iewByID;
            this.loadMoreView.setText(this.loadMoreView.getContext().getString(R.string.no_more_replies));
            this.loadMoreView.setOnClickListener(new HistoryClickHandler(this));
        }

        public void bind(int pos) {
            // the placeholder row shown for an empty list has no backing item
            if (pos < items.size() && items.get(pos) instanceof MatchPostComment) {

                   // Keeping the entry itself means the callback writes paging state back into the
                   // item that stays in the list.
                   state = (MatchPostComment)items.get(pos);
                this. loadComments();
            }
        }

        public final void loadComments() {
            // 0 and 8 are View.VISIBLE and View.GONE. The footer starts with the divider and text
            // shown and the spinner hidden. Unlike the comments loader, this one has no
            // empty-cursor check, so the state flags alone decide what is shown.
            this.dividerLine.setVisibility(0);
            this.progressView.setVisibility(8);
            this.loadMoreView.setVisibility(0);
            // When not loading, loaded shows the no-more-replies text; otherwise the text is
            // blanked and the divider hidden.
            if (!this.state.loading) {
                if (this.state.loaded) {
                    this.loadMoreView.setText(this.loadMoreView.getResources().getString(R.string.no_more_replies));
                } else {
                    this.loadMoreView.setText("");
                    this.dividerLine.setVisibility(8);
                }
            } else {
                this.progressView.setVisibility(0);
                this.loadMoreView.setVisibility(8);
                // A request starts when none is stored. An existing call is cancelled and replaced
                // by a new one, and its callback then skips the views because the call reports
                // cancelled.
                if (this.state.matchPostCall == null) {
                    ApiService service = ApiFactory.getService(ApiService.class);
                    // baseCommentId and the cursor in content are both sent, so each page
                    // continues after the last reply already loaded.
                    this.state.matchPostCall = service.getAllComments(postId
                            , state.baseCommentId, state.content, "3");
                    RepliesCommentAdapter adapter = RepliesCommentAdapter.this;
                    this.state.matchPostCall.enqueue(new Callback<MatchPostInfoResponse>() {
                        @Override
                        public void onResponse(Call<MatchPostInfoResponse> call, Response<MatchPostInfoResponse> response) {
                            if (state.matchPostCall == call) state.matchPostCall = null;
                            Activity activity = adapter.fragment.getActivity();
                            boolean finishing = activity != null && activity.isFinishing();

                            // UI work is skipped when the activity is finishing, the call was
                            // cancelled or the list is empty, since the insert below needs an
                            // existing last row.
                            if (!finishing && !call.isCanceled() && adapter.items.size() != 0) {

                                if (response.isSuccessful()) {

                                    MatchPostInfoResponse matchPostInfoResponse1 = response.body();

                                    // Only a successful body with result 100, a post and a comment
                                    // list is applied. Anything else reaches onFailure with a new
                                    // IllegalStateException.
                                    if (matchPostInfoResponse1 != null && matchPostInfoResponse1.result == 100 && matchPostInfoResponse1.post != null && matchPostInfoResponse1.post.comments != null) {

                                        List<CommentBaseData> list = new ArrayList<>();
                                        for (Comment comment : matchPostInfoResponse1.post.comments) {
                                            // Each reply is wrapped in a RecentComment whose
                                            // baseCommentId is the reply's own id.
                                            RecentComment recentComment = new RecentComment();
                                            recentComment.comments = comment;
                                            recentComment.baseCommentId = comment.commentId;
                                            list.add(recentComment);
                                        }
                                        // A non-empty page keeps loading on and advances the
                                        // cursor to the last new reply's id. An empty page stops
                                        // loading and clears the cursor, so the rebind shows the
                                        // end state.
                                        state.loading = list.size() > 0;
                                        if (list.size() > 0) {
                                            state.content = ((RecentComment) list.get(list.size() - 1)).comments.commentId;
                                            // The new replies go just above the footer. For
                                            // example, with 4 entries, 2 replies land at 3 and 4,
                                            // and the footer moves to 5, which notifyItemChanged
                                            // then rebinds.
                                            int oriPos = adapter.items.size() - 1;
                                            adapter.items.addAll(oriPos, list);
                                            adapter.notifyItemRangeInserted(oriPos, list.size());
                                        } else {
                                            state.content = null;
                                        }

                                        // loaded becomes true once the list holds more than 21
                                        // entries: 21 leaves it false, and 22 makes it true.
                                        state.loaded = adapter.items.size() > 21;
                                        adapter.notifyItemChanged(adapter.items.size() - 1);

                                        return;
                                    }
                                }

                                this.onFailure(call, new IllegalStateException());
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
                            if (state.matchPostCall == call) state.matchPostCall = null;
                            Activity activity = adapter.fragment.getActivity();
                            boolean finishing = activity != null && activity.isFinishing();

                            // The same finishing, cancelled and empty-list guards apply here.
                            // Otherwise the spinner gives way to the load-failed text, and the
                            // cursor is left unchanged for a retry.
                            if (!finishing && !call.isCanceled() && adapter.items.size() != 0) {
                                progressView.setVisibility(8);
                                loadMoreView.setVisibility(0);
                                loadMoreView.setText(loadMoreView.getResources().getString(R.string.load_failed));
                            }

                        }
                    });

                } else {
                    this.state.matchPostCall.cancel();
                    this.state.matchPostCall = null;
                    this.loadComments();
                }

            }
        }
    }
}
