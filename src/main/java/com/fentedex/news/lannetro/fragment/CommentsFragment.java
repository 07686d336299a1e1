/*
 * Shows the comment list for one post inside a parent, usually CommnetListDialogFragment.
 * Arguments give the circle, post id and tag. reload clears the three lists and hands a
 * CommentsLoader, the view lifecycle scope and exceptionHandler to it.g_2.f. refreshList then
 * builds displayList as hot comments followed by regular ones and passes the count to the parent.
 * Event-bus subscriptions made in onCreate live until onDetach. onCreateView must set binding and
 * loadService before onViewCreated creates the adapter and calls reload, because reload uses all
 * three.
 */
package com.fentedex.news.lannetro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.databinding.MoreFragmentCommentsBinding;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.lannetro.adapter.CommonCommentsAdapter;
import com.fentedex.news.widget.NewsFooterView;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import article.ArticleRefreshEvent;
import app.comment.ui.CommentActionConsumer;
import app.payload.CommentPayload;
import app.payload.TimedFlagPayload;
import display.DensityUtils;
import app.more.state.CommentLoadingState;
import app.more.state.OopsEmptyState;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.comment.ui.CommentAvatarItem;
import app.dispatch2.CallbackDispatcher;
import app.comment.ui.CommentsLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineExceptionHandler;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import kotlinx.coroutines.Job;

public class CommentsFragment extends Fragment implements View.OnClickListener {
    public static final int INITIAL_COUNT = 0;
    public final ApiService apiService;
    public ICircle circle;
    /**
     * Set on the first visible hint, so the visibility report fires at most once per instance.
     */
    public boolean visibleReported;
    /**
     * Passed to parentListener on every refreshList, even when the list is empty.
     */
    public int commentCount;
    public String postId;
    /**
     * Set by each reload. refreshList reads it to decide whether to scroll past the hot comments.
     */
    public boolean scrollToBottom;
    public String tag;
    public loadstate.LoadManager<?> loadService;
    /**
     * The latest load job. An earlier one is cancelled before it is replaced.
     */
    public Job loadJob;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * displayList always holds hotList's entries followed by commentsList's. It is the same list
     * object the adapter reads as its data.
     */
    public final List<Pair<Integer, Object>> commentsList = new ArrayList<>();
    public final List<Pair<Integer, Object>> hotList = new ArrayList<>();
    public final List<Pair<Integer, Object>> displayList = new ArrayList<>();
    /**
     * Holds the three event subscriptions made in onCreate. They are disposed in onDetach.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set only when the parent fragment implements CommentCountListener, and cleared on detach.
     */
    public CommentCountListener parentListener;
    public CommonCommentsAdapter adapter;
    public MoreFragmentCommentsBinding binding;

    /**
     * Passed to every load job started by reload.
     */
    public final CoroutineExceptionHandler exceptionHandler = new CommentsExceptionHandler(CoroutineExceptionHandler.Key);

    /**
     * COMMENT FRAGMENT FACTORY CLASS
     */
    public static final class CommentsFragmentFactory {

        /**
         * @param circle circle whose comments are shown, may be null
         * @param str tag passed on to the fragment
         * @return CommentsFragment comment fragment new instance
         */

        public static final CommentsFragment newInstance(ICircle circle,String str) {

            CommentsFragment commentsFragment = new CommentsFragment();
            Bundle bundle = new Bundle();
            // The circle is stored even when null. post_id is stored only for a non-null circle.
            // Without it, postId stays null and reload shows the empty state without loading.
            bundle.putParcelable("CIRCLE", circle);
            if (circle != null) {
                bundle.putString("post_id", circle.getTopicId());
            }
            bundle.putString("TAG", str);
            commentsFragment.setArguments(bundle);
            return commentsFragment;
        }
    }

    /**
     * Constructor to initialize the fragment
     */
    public CommentsFragment() {
        apiService = ApiFactory.getService(ApiService.class);
    }

    /**
     * ON ATTACH THE COMMENT FRAGMENT
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The count listener is the parent fragment, not the activity.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CommentCountListener) {
            parentListener = (CommentCountListener) parentFragment;
        }
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            circle = arguments.getParcelable("CIRCLE");
            postId = arguments.getString("post_id");
            tag = arguments.getString("TAG");
        }

        EventBus eventBus = EventBus.Holder.INSTANCE;
        // A TimedFlagPayload reloads the comments (CommentActionConsumer action 0), a CommentPayload
        // updates a top-level comment and an ArticleRefreshEvent the replies (CallbackDispatcher).
        // Comment payloads and refresh events first pass through IoSchedulerTransformer.
        disposables.add(eventBus.observe(TimedFlagPayload.class)
                .f(new CommentActionConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(eventBus.observe(CommentPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new CommentActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));


        disposables.add(eventBus.observe(ArticleRefreshEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    /**
     * ON CREATE COMMENT FRAGMENT VIEW
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.more_fragment_comments, viewGroup, false);
        // Tracks which required view was missing, so the exception below names the right resource.
        int missingId = R.id.fl_load_sir;
        FrameLayout flLoadSir = ViewBindings.findChildViewById(inflate, missingId);
        if (flLoadSir != null) {
            int rvCommentsId = R.id.rv_comments;
            RecyclerView rvComments = ViewBindings.findChildViewById(inflate, rvCommentsId);
            if (rvComments != null) {
                MoreFragmentCommentsBinding moreFragmentCommentsBinding = new MoreFragmentCommentsBinding((FrameLayout) inflate, flLoadSir, rvComments);
                binding = moreFragmentCommentsBinding;
                // The football page gets 48 dp of bottom padding.
                if ("TAG_FOOTBALL".equals(tag)) {
                    binding.rootView.setPadding(0, 0, 0, DensityUtils.dpToPx(BaseApp.getAppContext(), 48));
                }
                // Built from the signed-in user's avatar URL and whether the tag is "detail".
                CommentAvatarItem commentAvatarItem = new CommentAvatarItem(AccountHelper.getInstance().getAvatarUrl(), "detail".equals(tag));
                // Registers the loading, avatar and empty states, with CommentLoadingState.class
                // assigned as builder.b.
                loadstate.AdapterBuilderHolder.AdapterBuilder adapterBuilder = new loadstate.AdapterBuilderHolder.AdapterBuilder();
                CommentLoadingState commentLoadingState = new CommentLoadingState();
                adapterBuilder.states.add(commentLoadingState);
                adapterBuilder.states.add(commentAvatarItem);
                OopsEmptyState oopsEmptyState = new OopsEmptyState();
                adapterBuilder.states.add(oopsEmptyState);
                adapterBuilder.defaultState = CommentLoadingState.class;
                loadstate.AdapterBuilderHolder build = adapterBuilder.build();

                // The reload callback hides the list and reloads without scrolling to the regular
                // comments.
                loadService = build.bind(binding.listContainer, new app.ui.reload.ReloadableView.ReloadListener() {
                    @Override
                    public final void onReload(View v) {
                        loadService.layout.c(CommentLoadingState.class);
                        binding.commentList.setVisibility(View.GONE);
                        reload(false);
                    }
                });
                loadService.register(CommentAvatarItem.class, new androidx.core.view.a_2(this));
                return binding.rootView;
            }
            missingId = rvCommentsId;
        }
        // Reached when either fl_load_sir or rv_comments is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        NewsFooterView newsFooterView = new NewsFooterView(getContext());
        newsFooterView.setLoadingText(BaseApp.getAppContext().getString(R.string.loading_more_comments));
        newsFooterView.setNoMoreDataText(BaseApp.getAppContext().getString(R.string.lannetro_no_more_comments));

        binding.commentList.setItemAnimator(new NoSnapItemAnimator());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The adapter gets the parent fragment when there is one, else this fragment. If there
            // is no activity, no adapter is created.
            CommonCommentsAdapter commonCommentsAdapter = new CommonCommentsAdapter(activity, (Fragment) (getParentFragment() == null ? this : getParentFragment()), postId, tag);
            adapter = commonCommentsAdapter;
            binding.commentList.setAdapter(commonCommentsAdapter);
        }
        // First load, started only after the adapter is attached.
        reload(false);
    }

    public final void reload(boolean isScroll) {
        if (getView() == null) {
            return;
        }
        scrollToBottom = isScroll;
        // All three lists are cleared and the adapter is told at once, because it reads
        // displayList directly and must not show stale rows.
        commentsList.clear();
        hotList.clear();
        displayList.clear();
        adapter.notifyDataSetChanged();
        loadService.layout.c(CommentLoadingState.class);
        binding.commentList.setVisibility(View.GONE);

        // With no post id there is nothing to fetch. refreshList then sees empty lists and shows
        // the avatar state.
        if (TextUtils.isEmpty(postId)) {
            refreshList();
            return;
        }
        if (loadJob != null) {
            loadJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // The job is tied to the view's lifecycle scope rather than the fragment's, and
        // CommentsLoader gets this fragment to fill the lists.
        loadJob = it.g_2.f(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), exceptionHandler, null, new CommentsLoader(this, null), 2, null);

    }

    /**
     * Rebuilds displayList and switches between the empty state and the list. For example, 2 hot
     * and 5 regular comments give 7 rows, the first two being the hot ones.
     */
    public final void refreshList() {
        displayList.clear();
        CommentCountListener commentCountListener = parentListener;
        if (commentCountListener != null) {
            // The count goes to the parent before the empty check, so an empty result still
            // updates the header.
            commentCountListener.onCommentCountChanged(commentCount);
        }
        displayList.addAll(hotList);
        displayList.addAll(commentsList);
        if (displayList.isEmpty()) {
            // No comments: the avatar item state is shown in place of the list.
            loadService.layout.c(CommentAvatarItem.class);
            binding.commentList.setVisibility(View.GONE);
            return;
        }

        loadService.showContent();
        binding.commentList.setVisibility(View.VISIBLE);
        // The adapter gets the same list object, so later clears in reload also empty the
        // adapter's data.
        adapter.items = displayList;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (!scrollToBottom) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = binding.commentList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            // hotList.size() is the index of the first regular comment. With 3 hot comments, row 3
            // is placed at the top with no offset.
            linearLayoutManager.scrollToPositionWithOffset(hotList.size(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this, bus events no longer reach the fragment.
        EventBus.disposeDisposable(disposables);
        parentListener = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the default image or the name opens the comment input.
        if (id == R.id.default_img || id == R.id.name) {
            showCommentInput();
        }
    }

    public final void showCommentInput() {
        // Prefers the circle. Without one, the input is opened by post id, and tag is used as the
        // dialog's fragment tag.
        if (circle != null) {
            CommentInputDialogFragment.newInstance(circle).show(getChildFragmentManager(), tag);
        } else {
            CommentInputDialogFragment.newInstance(postId).show(getChildFragmentManager(), tag);
        }
    }

    /**
     * Reports the first time the comments become visible on the football page.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z && !visibleReported) {
            // The flag is set before the tag check, so a first visible hint on another page also
            // uses up the report.
            visibleReported = true;
            if ("TAG_FOOTBALL".equals(tag)) {
                String str;
                Report.Builder sourceType = new Report.Builder()
                        .channelId("comments")
                        .action("03")
                        .sid(circle != null ? circle.getSid() : null);

                if (circle != null && circle.isOffline()) {
                    str = "Offline";
                } else {
                    str = "Online";
                }

                String str2 = str;

                AnalyticsReporter.report(sourceType.progress(str2)
                        .refer("match_detail")
                        .sourceType("3")
                        .build());
            }
        }
    }

    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }
}
