/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * pairs one target type with a fixed kind, and onClick switches on that kind, casts the target
 * back and runs that screen's action: closing screens and popups, retrying a load, clearing the
 * search box, expanding a description, opening comments, tribes, the post dialog or a link, and
 * loading more replies.
 */
package app.history.handlers;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.britenex.LudoAndLiveViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.history.ReadHistoryActivity;
import com.fentedex.news.lannetro.adapter.RepliesCommentAdapter;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.mytopic.MyTopicActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.original.OriginalCommentsAdapter;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.fentedex.news.search.repository.reddit.ui.NetworkStateItemViewHolder;
import com.fentedex.news.search.ui.SearchActivity;
import com.fentedex.news.search.ui.SearchResultActivity;
import com.fentedex.news.tribe.MyTribesActivity;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.adapter.holder.MyTribesViewHolder;
import com.fentedex.news.user.UserNotLoginFragment;
import com.fentedex.news.user.UserWaitingUpdateActivity;
import com.fentedex.news.user.UserWaitingUpdateFragment;
import com.fentedex.news.video.adapter.CommentsGroupViewHolder;
import com.fentedex.news.video.data.CommentsGroupData;
import com.fentedex.news.video.ui.VideoDetailActivity;
import com.fentedex.news.widget.ConfirmDialog;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.bundle.BundleFactory;
import app.lannetro.LannetroVideoPresenter;
import app.newsdetail.MatchPostComment;
import app.util9.ServiceLocator;

public final class HistoryClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    private HistoryClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public HistoryClickHandler(PopupWindow target) { this(0, target); }

    public HistoryClickHandler(PlaylistListDialogFragment target) { this(1, target); }

    public HistoryClickHandler(PodcastDetailActivity target) { this(2, target); }

    public HistoryClickHandler(UserNotLoginFragment target) { this(3, target); }

    public HistoryClickHandler(FragmentActivity target) { this(4, target); }

    public HistoryClickHandler(UserWaitingUpdateFragment target) { this(5, target); }

    public HistoryClickHandler(UserWaitingUpdateActivity target) { this(6, target); }

    public HistoryClickHandler(ReadHistoryActivity target) { this(6, target); }

    public HistoryClickHandler(SearchResultActivity target) { this(6, target); }

    public HistoryClickHandler(MyTopicActivity target) { this(6, target); }

    public HistoryClickHandler(TribeFameHallActivity target) { this(6, target); }

    public HistoryClickHandler(PushNewsDetailActivity target) { this(6, target); }

    public HistoryClickHandler(VideoDetailActivity target) { this(7, target); }

    public HistoryClickHandler(SearchActivity target) { this(8, target); }

    public HistoryClickHandler(NetworkStateItemViewHolder<?> target) { this(9, target); }

    public HistoryClickHandler(OriginalCommentsAdapter.AvatarViewHolder target) { this(10, target); }

    public HistoryClickHandler(PushNewsDetailAdapter target) { this(11, target); }

    public HistoryClickHandler(NewsDetailActivity target) { this(12, target); }

    public HistoryClickHandler(MyTribesViewHolder target) { this(13, target); }

    public HistoryClickHandler(LudoAndLiveViewHolder target) { this(14, target); }

    public HistoryClickHandler(LannetroListFragment target) { this(15, target); }

    public HistoryClickHandler(RepliesCommentAdapter.RepliesLoadMoreHolder target) { this(16, target); }

    public HistoryClickHandler(ConfirmDialog target) { this(17, target); }

    public HistoryClickHandler(CommentsGroupViewHolder target) { this(18, target); }

    /** Opens a micro-blog's link. */
    public HistoryClickHandler(String linkUrl) { this(19, linkUrl); }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((PopupWindow) target).dismiss();
                break;
            case 1:
                // The area above the list closes the playlist sheet.
                ((PlaylistListDialogFragment) target).dismiss();
                break;
            case 2: {
                // Shows the whole description and hides the expander.
                PodcastDetailActivity activity = (PodcastDetailActivity) target;
                ((TextView) activity.getCachedView(R.id.tvContent)).setMaxLines(Integer.MAX_VALUE);
                activity.getCachedView(R.id.fullText).setVisibility(View.GONE);
                break;
            }
            case 3: {
                Activity activity = ((UserNotLoginFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 4: {
                // The menu button opens the host's side drawer from the end edge.
                DrawerLayout drawer = ((FragmentActivity) target).findViewById(R.id.main_drawer);
                if (drawer != null) {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
            }
            case 5: {
                // The user's own page offers a new post through the post dialog route.
                UIRouter router = ServiceLocator.getService(UIBusService.class);
                if (router != null) {
                    Bundle bundle = BundleFactory.bundleOf("refer", "waiting_update");
                    router.openUri(Uri.parse("morebuzz://post_bottom_dialog"), bundle);
                }
                break;
            }
            case 6:
                ((Activity) target).finish();
                break;
            case 7:
                ((VideoDetailActivity) target).onBackPressed();
                break;
            case 8:
                ((EditText) ((SearchActivity) target).findCachedView(R.id.et_search)).setText("");
                break;
            case 9: {
                NetworkStateItemViewHolder<?> holder = (NetworkStateItemViewHolder<?>) target;
                if (holder.retryCallback != null) {
                    holder.retryCallback.invoke();
                }
                break;
            }
            case 10: {
                // The empty-comments row asks for the first comment.
                OriginalCommentsAdapter adapter = ((OriginalCommentsAdapter.AvatarViewHolder) target).adapter;
                CommentInputDialogFragment.newInstance(adapter.circle)
                        .show(adapter.activity.getSupportFragmentManager(), adapter.tag);
                break;
            }
            case 11: {
                PushNewsDetailAdapter adapter = (PushNewsDetailAdapter) target;
                CommentInputDialogFragment.newInstance(adapter.getArticle())
                        .show(adapter.getActivity().getSupportFragmentManager(), "TAG_ARTICLE");
                break;
            }
            case 12:
                // The loading view doubles as the retry button after a failed load.
                ((NewsDetailActivity) target).loadArticleFromNetwork();
                break;
            case 13:
                MyTribesActivity.start(((MyTribesViewHolder) target).itemView.getContext(), AccountHelper.getInstance().userId);
                break;
            case 14: {
                LudoAndLiveViewHolder holder = (LudoAndLiveViewHolder) target;
                ListArticle article = holder.item;
                UIRouter router = ServiceLocator.getService(UIBusService.class);
                if (article != null && !TextUtils.isEmpty(article.shortLink) && router != null) {
                    router.openUri(article.shortLink, null);
                    AnalyticsReporter.report(new Report.Builder().action("button_click").actionParam(holder.channelId)
                            .refer("room_ludo").progress(article.shortLink).itemId(article.id).build());
                }
                break;
            }
            case 15: {
                // Back to the top and a fresh first page.
                LannetroListFragment fragment = (LannetroListFragment) target;
                fragment.recyclerView.scrollToPosition(0);
                ((LannetroVideoPresenter) fragment.presenter).loadVideos();
                break;
            }
            case 16: {
                // Starts the next page of replies unless everything is loaded or a load runs.
                RepliesCommentAdapter.RepliesLoadMoreHolder holder = (RepliesCommentAdapter.RepliesLoadMoreHolder) target;
                MatchPostComment state = holder.state;
                if (state != null && !state.loaded && !state.loading) {
                    state.loading = true;
                    holder.loadComments();
                }
                break;
            }
            case 17: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                if (dialog.listener != null) {
                    dialog.listener.onConfirm();
                }
                dialog.dismiss();
                break;
            }
            case 18: {
                CommentsGroupViewHolder holder = (CommentsGroupViewHolder) target;
                CommentsGroupData data = holder.item;
                if (data != null && data.circle != null) {
                    CommnetListDialogFragment.newInstance(data.circle, false, "TAG_VIDEO")
                            .show(holder.activity.getSupportFragmentManager(), "");
                }
                break;
            }
            default: {
                UIRouter router = ServiceLocator.getService(UIBusService.class);
                if (router != null && !TextUtils.isEmpty((String) target)) {
                    router.openUri((String) target, null);
                }
                break;
            }
        }
    }
}
