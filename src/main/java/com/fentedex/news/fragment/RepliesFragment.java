/*
 * Shows one comment and its replies in a dialog pinned to the bottom of the screen, with
 * pull-to-refresh, a reply input bar and a back button. onCreateDialog builds the window and
 * views, sets up the load-state adapter and then calls loadComments(false). loadComments fetches
 * the comment with its replies and rebuilds commentList, which is the same list
 * RepliesCommentAdapter shows. When the server reports a problem code, it picks an empty or error
 * state instead. A reload can also come from a swipe, from the ReloadAction, or from any
 * TimedFlagPayload on the event bus; that subscription is made in onCreate and ended in onDetach.
 * onResume and onPause measure how long the list was visible and report it.
 */
package com.fentedex.news.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.comment.RepliesActivity;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.CommentBaseData;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.RecentComment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.lannetro.adapter.RepliesCommentAdapter;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import app.util9.ThreadPools;
import app.dispatch.ApiFactory;
import display.DensityUtils;
import app.home.listeners.RepliesDismissClickListener;
import app.home.listeners.RepliesLinkObserver;
import app.home.listeners.RepliesRefreshRunnable;
import app.imageload.ImageLoader;
import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;
import listener.ReloadAction;
import io.reactivex.Observable;
import app.newsdetail.MatchPostComment;
import or.c_2;
import app.payload.TimedFlagPayload;
import app.callback3.ReferReporter;
import sr.a_2;
import app.more.state.EmptyCommentState;
import app.more.state.EmptyPostState;
import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepliesFragment extends DialogFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, DialogInterface.OnKeyListener {
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView detailLinkView;
    public CircleImageView avatarView;
    public TextView backTitleView;
    public TextView editWriteButton;
    public String postId;
    public String commentId;
    public String replyToName;
    public String replyerUserId;
    public View emptyRepliesView;
    public int totalReplyCount;
    public View editContainer;
    /**
     * Subscription to TimedFlagPayload events, created in onCreate and passed to
     * EventBus.disposeQuietly in onDetach, so it lasts from create to detach.
     */
    public c_2 disposable;

    public final ApiService apiService = ApiFactory.getService(ApiService.class);
    /**
     * Request currently in flight. loadComments cancels it before starting a new one, and both
     * callbacks ignore a canceled call, so only the latest request updates the views.
     */
    public Call<MatchPostInfoResponse> commentCall;
    /**
     * Rows shown by commentAdapter: the parent comment first when the server returns one, then
     * each reply, then one trailing MatchPostComment row. The adapter is given this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList<CommentBaseData> commentList = new ArrayList<>();
    public boolean showComment;

    public LoadManager multiTypeAdapter;
    public RepliesCommentAdapter commentAdapter;

    /**
     * Set in onResume and reset to 0 in onPause after reporting, so a pause with no resume before
     * it sends nothing.
     */
    public long resumeTimeMillis = 0;

    @Override
    public void onRefresh() {
        loadComments(true);
    }

    /**
     * Packs the arguments that onCreate reads back. A replyToName of "repliesActivity" acts as a
     * marker: loadComments then also requests the post detail link, and showCommentInput passes an
     * empty name instead of it.
     */
    public static RepliesFragment newInstance(int position, String postId, String commentId,
                                              int totalReplyCount, boolean showInput, String replyToName) {
        RepliesFragment fragment = new RepliesFragment();
        Bundle args = new Bundle();
        args.putString("key_post_id", postId);
        args.putInt("ADAPTER_POSITION", position);
        args.putString("key_comment_id", commentId);
        args.putInt("key_total_reply", totalReplyCount);
        args.putBoolean("key_show_comment", showInput);
        args.putString("key_to_reply_name", replyToName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * refresh is true for swipe or event-driven reloads: it shows the spinner, and a failure gives
     * a toast. false is the first load, where a failure passes OopsEmptyState to the state adapter
     * instead.
     */
    public final void loadComments(boolean refresh) {
        // Only with the "repliesActivity" marker is the post detail link requested alongside the
        // comments, with the result handed to RepliesLinkObserver.
        if (TextUtils.equals(replyToName, "repliesActivity")) {
            Observable observable = apiService.getPostDetailLink(postId);
            ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
            observable.compose(ResponseTransformer.INSTANCE)
                    .subscribe(new RepliesLinkObserver(this));
        }

        if (commentCall != null) {
            commentCall.cancel();
        }
        if (refresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        commentCall = apiService.getAllComments(postId, commentId, null,"3");
        commentCall.enqueue(new Callback<MatchPostInfoResponse>() {
            @Override
            public void onResponse(Call<MatchPostInfoResponse> call, Response<MatchPostInfoResponse> response) {
                Activity activity = getActivity();
                // Results are dropped once the host activity is gone or finishing, or once the
                // call was replaced by a newer one, so the views of a closed dialog are not
                // touched here.
                if (activity != null && !activity.isFinishing() && !call.isCanceled()) {
                    multiTypeAdapter.showContent();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        MatchPostInfoResponse body = response.body();
                        if (body != null) {
                            // Result codes 426, 406 and 407 empty the list, hide the title and the
                            // input bar, and pass EmptyCommentState for 426 or EmptyPostState for
                            // the other two. The recycler is hidden only if the adapter already
                            // exists.
                            if (body.result == 426 || body.result == 406 || body.result == 407) {
                                if (commentAdapter != null) {
                                    commentList.clear();
                                    commentAdapter.notifyDataSetChanged();
                                    recyclerView.setVisibility(View.GONE);
                                }
                                backTitleView.setVisibility(View.GONE);
                                if (426 == body.result) {
                                    multiTypeAdapter.layout.c(EmptyCommentState.class);
                                } else {
                                    multiTypeAdapter.layout.c(EmptyPostState.class);
                                }
                                editContainer.setVisibility(View.GONE);
                                return;
                            } else if (body.result == 100) {
                                commentList.clear();
                                recyclerView.setVisibility(View.VISIBLE);
                                // 顶部显示的第一条评论
                                if (body.comment != null) {
                                    // The reply-to name is taken from the parent comment only when
                                    // none was passed in. The input bar is hidden if that nickname
                                    // is empty too.
                                    if (TextUtils.isEmpty(replyToName)) {
                                        replyToName = body.comment.replyerNickName;
                                        editWriteButton.setText(R.string.reply_p);
                                        if (!TextUtils.isEmpty(replyToName)) {
                                            editContainer.setVisibility(View.VISIBLE);
                                        } else {
                                            editContainer.setVisibility(View.GONE);
                                        }
                                    }
                                    // Kept so that showCommentInput can pass it on to the input
                                    // dialog.
                                    replyerUserId = body.comment.replyerUserId;
                                    RecentComment rc = new RecentComment();
                                    rc.comments = body.comment;
                                    rc.baseCommentId = body.comment.commentId;
                                    commentList.add(rc);

                                    // 评论数
                                    updateReplyCount(body.comment.replyCnt);
                                }
                                List<RecentComment> recentComments = new ArrayList<>();
                                if (body.post != null && body.post.comments != null) {
                                    int index = 0;
                                    for (Comment item : body.post.comments) {
                                        RecentComment recentComment = new RecentComment();
                                        recentComment.comments = item;
                                        recentComment.baseCommentId = item.commentId;
                                        recentComments.add(recentComment);
                                        // Only the first reply gets isFirst. index++ compares
                                        // before it increments, so index 0 gives true and every
                                        // later reply gives false.
                                        recentComment.isFirst = index++ == 0;
                                    }
                                    if (recentComments.size() > 0) {
                                        commentList.addAll(recentComments);
                                    }
                                }
                                // An empty list means the body held neither a parent comment nor
                                // any replies.
                                if (commentList.size() == 0) {
                                    multiTypeAdapter.layout.c(RefreshEmptyState.class);
                                    editContainer.setVisibility(View.GONE);
                                } else {
                                    // More than one row means at least one reply exists, so the
                                    // last-reply lookup below is in range. The footer stores that
                                    // last reply's commentId and sets loading only when a full 20
                                    // replies arrived; for example, 20 replies give true and 19
                                    // give false.
                                    if (commentList.size() > 1) {
                                        MatchPostComment replyItem = new MatchPostComment();
                                        replyItem.loading = recentComments.size() >= 20; // 后续还有数据
                                        replyItem.content = recentComments.get(recentComments.size() - 1).comments.commentId;
                                        replyItem.baseCommentId = commentId;
                                        commentList.add(replyItem);
                                        emptyRepliesView.setVisibility(View.GONE);
                                    } else {
                                        // 评论下没有回复
                                        emptyRepliesView.setVisibility(View.VISIBLE);
                                        // Tapping the empty hint goes through onClick, which opens
                                        // the comment input.
                                        emptyRepliesView.setOnClickListener(RepliesFragment.this);
                                    }
                                    // The adapter is created on the first successful load. Later
                                    // loads reuse it, point it at commentList again, and scroll
                                    // back to the top.
                                    if (commentAdapter == null) {
                                        commentAdapter = new RepliesCommentAdapter(RepliesFragment.this, postId, commentId, commentList);
                                        recyclerView.setAdapter(commentAdapter);
                                    } else {
                                        commentAdapter.items = commentList;
                                        commentAdapter.notifyDataSetChanged();
                                        recyclerView.smoothScrollToPosition(0);
                                    }
                                }
                                return;
                            }
                        }
                        // A body that is neither an empty-state code nor 100 shows its resultDesc
                        // when it has one. Otherwise it falls through to onFailure with a null
                        // throwable, giving the same toast or error state as a network failure.
                        if (body != null && !TextUtils.isEmpty(body.resultDesc)) {
                            Toast.makeText(activity, body.resultDesc, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        onFailure(call, null);
                    } else {
                        onFailure(call, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !call.isCanceled()) {
                    multiTypeAdapter.showContent();
                    swipeRefreshLayout.setRefreshing(false);
                    // A reload keeps the current rows and only shows a toast; the first load has
                    // nothing to keep, so it shows the error state.
                    if (refresh) {
                        Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    } else {
                        multiTypeAdapter.layout.c(OopsEmptyState.class);
                    }
                }
            }

        });
    }

    /**
     * Sets the title from the count: 3 gives the formatted reply_num text, 1 gives single_reply,
     * and 0 or a negative count gives no_reply. The empty-replies hint shows for any count of 1 or
     * less.
     */
    public final void updateReplyCount(int replyCount) {
        // 设置标题
        if (replyCount > 1) {
            backTitleView.setText(FormatUtils.formatResString(getContext(), R.string.reply_num, replyCount));
        } else if (replyCount == 1) {
            backTitleView.setText(R.string.single_reply);
        } else {
            backTitleView.setText(R.string.no_reply);
        }

        if (replyCount <= 1) {
            emptyRepliesView.setVisibility(View.VISIBLE);
        } else {
            emptyRepliesView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the input as a child dialog under this fragment's tag. commentId is passed both as the
     * target and as the last argument, and the "repliesActivity" marker becomes an empty name.
     * Does nothing once there is no context.
     */
    public final void showCommentInput() {

        if (getContext() != null) {
            CommentInputDialogFragment inputDialogFragment =
                    CommentInputDialogFragment.newInstance(postId, commentId,
                            "repliesActivity".equals(replyToName) ? "" : replyToName, replyerUserId, commentId);
            inputDialogFragment.show(getChildFragmentManager(), getTag());
        }
    }

    /**
     * Looks for OnRepliesChangedListener on the host context first, then on the parent fragment.
     * If neither implements it, listener stays null, so callers must check it. onDetach clears it
     * again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRepliesChangedListener) {
            this.listener = (OnRepliesChangedListener) context;
        } else {
            Fragment parent = getParentFragment();
            if (parent instanceof OnRepliesChangedListener) {
                this.listener = (OnRepliesChangedListener) parent;
            }
        }
    }

    public OnRepliesChangedListener listener;

    @Override
    public void onClick(View v) {

        // Back closes the dialog, and also finishes the activity when it is a RepliesActivity. The
        // edit bar and the empty hint both open the comment input.
        int id = v.getId();
        if (id == R.id.back_icon) {
            dismiss();
            if (getActivity() instanceof RepliesActivity) {
                getActivity().finish();
            }
        } else if (id == R.id.edit_container || id == R.id.empty_replies) {
            showCommentInput();
        }
    }

    /**
     * Implemented by the host activity or the parent fragment; onAttach looks for it there.
     */
    public interface OnRepliesChangedListener {
        void onReplyListChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            postId = args.getString("key_post_id");
            commentId = args.getString("key_comment_id");
            totalReplyCount = args.getInt("key_total_reply", 0);
            args.getInt("ADAPTER_POSITION", 0);
            replyToName = args.getString("key_to_reply_name");
            showComment = args.getBoolean("key_show_comment", false);
        }
        // Any TimedFlagPayload on the event bus triggers a refreshing reload; the payload's
        // contents are not read.
        this.disposable = EventBus.Holder.INSTANCE.observe(TimedFlagPayload.class)
                .f(payload -> {
                    loadComments(true);
        }, a_2.e, a_2.c, RequestMax.INSTANCE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The whole UI is built here on the dialog's own content view: a full-width window pinned
        // to the bottom, where the soft keyboard starts hidden and the layout is not resized for
        // it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.more_fragment_replies);
        Window window = dialog.getWindow();
        if (null != window) {
            dialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.dialogWindowAnimReply);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Replaces the default dialog background with a transparent one.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;


            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        // Key events go to onKey, so Back can also finish RepliesActivity.
        dialog.setOnKeyListener(this);
        // Top spacer: its height depends on the host tag
        View view = dialog.findViewById(R.id.view);
        ViewGroup.LayoutParams lp;
        lp = view.getLayoutParams();
        // TAG_LANNETRO leaves 150 dp above the content, TAG_MICRO_BLOG leaves 40 dp, and any other
        // tag leaves none. The spacer's click listener receives this fragment.
        lp.height = "TAG_LANNETRO".equals(getTag())
                ? DensityUtils.dpToPx(BaseApp.getAppContext2(), 150)
                : "TAG_MICRO_BLOG".equals(getTag()) ? DensityUtils.dpToPx(BaseApp.getAppContext2(), 40) : 0;
        view.setLayoutParams(lp);
        view.setOnClickListener(new RepliesDismissClickListener(this));
        recyclerView = dialog.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new NoSnapItemAnimator());
        swipeRefreshLayout = dialog.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Load-state views, with the loading state as default
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new OopsEmptyState());
        builder.states.add(new EmptyCommentState());
        builder.states.add(new EmptyPostState());
        builder.states.add(new RefreshEmptyState(R.string.no_comments_available));
        builder.defaultState = LoadingState.class;
        // The state adapter is attached around swipeRefreshLayout with a ReloadAction for this
        // fragment. Each state class that loadComments passes later is one of those registered
        // above.
        multiTypeAdapter = builder.build().bind(swipeRefreshLayout, new ReloadAction(this));

        // 返回
        dialog.findViewById(R.id.back_icon).setOnClickListener(this);
        editContainer = dialog.findViewById(R.id.edit_container);
        // 编辑（回复）容器布局
        editWriteButton = dialog.findViewById(R.id.edit_write_btn);
        // 写编辑图标
        /**
         * 查找并设置 editWriteButton（编辑/回复按钮）的左侧图标，颜色为 #9ca0ab。
         */
        Drawable editDrawable = DrawableUtils.tintDrawable(editWriteButton.getContext(),
                R.drawable.edit, Color.parseColor("#9ca0ab"));
        // 设置回复左侧图标
        editWriteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(editDrawable, null, null, null);
        editContainer.setOnClickListener(this);

        emptyRepliesView = dialog.findViewById(R.id.empty_replies);
        ImageView defaultImageView = dialog.findViewById(R.id.default_img);
        /**
         * 接下来，代码通过 findViewById() 查找布局中的多个视图，如 avatarView（用户头像）、
         * backTitleView（回复计数显示）等，并进行设置。
         */
        avatarView = dialog.findViewById(R.id.avatar_img);
        backTitleView = dialog.findViewById(R.id.back_title);

        // 头像
        if (AccountHelper.getInstance().getAccount() == null) {
            // 未登录，使用默认头像
            avatarView.setImageResource(R.drawable.ic_avatar_default);
        } else {
            // For a logged-in user, the avatar loads only when an ImageLoader is registered and
            // the URL is not empty; otherwise no image is set here.
            String url = AccountHelper.getInstance().getAvatarUrl();
            ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
            if (null != imageLoader && !TextUtils.isEmpty(url)) {
                imageLoader.load(avatarView.getContext(), url, avatarView,
                        R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
            }
        }

        // A count given by the caller fills the title before the network answers; 0 leaves the
        // title to loadComments.
        if (totalReplyCount != 0) {
            updateReplyCount(totalReplyCount);
        }

        // The first load uses refresh=false, so a failure shows OopsEmptyState rather than a
        // toast.
        loadComments(false);
        editWriteButton.setText(R.string.reply_p);

        if (showComment) {
            // With showComment set, a RepliesRefreshRunnable for this fragment is posted to the
            // main thread after 1000 ms.
            AppUtilHolder.postMainDelayed(new RepliesRefreshRunnable(RepliesFragment.this), 1000);
        }
        detailLinkView = dialog.findViewById(R.id.detail_link);
        detailLinkView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                DrawableUtils.tintDrawable(BaseApp.getAppContext2(), R.drawable.ic_keyboard_arrow_right_black_24dp,
                        Color.parseColor("#493de8")), null);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the subscription made in onCreate, so later payloads no longer reload this
        // fragment.
        EventBus.disposeQuietly(disposable);
        listener = null;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed only when the host is RepliesActivity, where it dismisses the dialog
        // and finishes the activity. Returning false elsewhere leaves the dialog's default Back
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && getActivity() instanceof RepliesActivity) {
            dismiss();
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 统计
        if (resumeTimeMillis != 0) {
            long intervalTime = System.currentTimeMillis() - resumeTimeMillis;
            resumeTimeMillis = 0;
            ReferReporter.report(new Report.Builder().itemId(commentId).actionParam(postId).action("03").intervalTime(intervalTime),
                    "cmt_reply_list");
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Swaps the window animation so that the later exit uses the slide-out-right
                // style.
                window.setWindowAnimations(R.style.windAnimSlideOutRight);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the visible-time measurement that onPause reports.
        resumeTimeMillis = System.currentTimeMillis();
    }

}
