/*
 * Shows a vertically paged, full-screen list of template previews in which only the snapped page
 * plays video, and passes user choices to a presenter. Templates come either from the launching
 * intent or from the presenter's refresh, reach the adapter through showTemplates, and grow
 * through appendTemplates when loadMore is triggered by near-tail children attaching or by
 * snapping near the end. The layout manager reports the first layout and each snap, and
 * switchPlayingView turns these into stop-then-start playback, with playingView and
 * playingPosition as shared state. A progress dialog, guarded by loadingShown, covers a running
 * template action, and the permission result before a download goes to PermissionResultObserver.
 */
package com.news.publication.ui.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.template.TemplateItem;
import com.news.publication.databinding.PostActivityTemplatePreviewPlayBinding;
import com.news.publication.ui.template.adapter.TemplatePreviewPlayAdapter;
import com.news.publication.ui.template.adapter.TemplatePreviewPlayerViewHolder;
import com.news.publication.ui.template.widght.LoadingWithProcessDialog;
import com.news.publication.ui.template.widght.PreviewAdapterLayoutManager;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util9.AppUtilHolder;
import app.avatar.DismissListener;
import permission.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
import preview.PreviewPageListener;
import app.callbacks2.TaskRunner;
import app.template.TemplateAction;
import app.template.TemplateLitePresenter;
import app.template.TemplateLoadView;
import app.template.TemplatePresenter;
import ads.filter.ToastUtils;

public final class TemplatePreviewPlayActivity extends BaseAccountAuthenticatorActivity implements TemplateLoadView, PreviewPageListener, PreviewAdapterLayoutManager.PageListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created at the end of initView, so it stays null until onCreate has run initView; the attach
     * listener and onPageSnapped check it for null before calling loadMore.
     */
    public TemplatePresenter mPresenter;
    public RecyclerView mRecyclerView;
    public TemplatePreviewPlayAdapter mAdapter;
    public LoadingWithProcessDialog loadingDialog;
    /**
     * The page whose holder was last started, together with its adapter position; -1 means nothing
     * has played yet, so the first switchPlayingView call has no previous page to stop.
     */
    public View playingView;
    public int playingPosition;

    /**
     * Set once onAction has shown the dialog, so a second action is ignored while it is set, and
     * progress updates are dropped until it is set.
     */
    public boolean loadingShown;
    public PostActivityTemplatePreviewPlayBinding activityBinding;
    /**
     * Template id to scroll to once a list is shown; it is cleared only after a successful scroll,
     * so later showTemplates calls do not jump back to it.
     */
    public String targetTemplateId;

    /**
     * Never null after onCreate, which replaces a missing extra with an empty string; it is
     * forwarded to the edit screen and to the select_template report.
     */
    public String refer = "";
    public PreviewAdapterLayoutManager layoutManager;

    /**
     * The three extra keys must match the ones onCreate reads; a null or empty list makes the
     * screen fetch its own templates and ignore the id.
     */
    public static final Intent createIntent(Context context, ArrayList<TemplateItem> templateItemList, String templateId, String refer) {
        Intent intent = new Intent(context, TemplatePreviewPlayActivity.class);
        intent.putExtra("template_item_list", templateItemList);
        intent.putExtra("TEMPLATE_ITEM_ID", templateId);
        intent.putExtra("refer", refer);
        return intent;
    }

    public TemplatePreviewPlayActivity() {
        // Built in the constructor so that initView can configure it and register the page
        // listener before the RecyclerView uses it.
        this.layoutManager = new PreviewAdapterLayoutManager(this);
        this.playingPosition = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityBinding = PostActivityTemplatePreviewPlayBinding.inflate(getLayoutInflater());
        setContentView(this.activityBinding.getRoot());
        // initView must run before the intent is read, because it creates mPresenter, which both
        // branches below call.
        initView();

        Intent intent = getIntent();
        String referExtra = intent.getStringExtra("refer");
        this.refer = referExtra != null ? referExtra : "";

        ArrayList templateItemList = intent.getParcelableArrayListExtra("template_item_list");
        // The target id is stored before setTemplates, so it is already in place whenever that
        // list is shown; on the refresh path no target is set and the list starts at the top.
        if (templateItemList != null && !templateItemList.isEmpty()) {
            Intrinsics.stringPlus("TemplatePreviewPlayActivity templates from intent: ", templateItemList.size());
            this.targetTemplateId = intent.getStringExtra("TEMPLATE_ITEM_ID");
            this.mPresenter.setTemplates(templateItemList);
            return;
        }
        this.mPresenter.refresh();
    }

    private void initView() {
        this.layoutManager.setOrientation(1);
        // This routes onInitComplete, onPageSnapped and onPageDetached to this activity.
        this.layoutManager.pageListener = this;
        RecyclerView recyclerView = this.activityBinding.rvPreview;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "activityBinding.rvPreview");
        this.mRecyclerView = recyclerView;
        this.layoutManager.setOrientation(1);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mAdapter = new TemplatePreviewPlayAdapter(this, this);
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                RecyclerView recyclerView = TemplatePreviewPlayActivity.this.mRecyclerView;
                int position;
                if (recyclerView != null) {
                    position = recyclerView.getChildLayoutPosition(view);
                    // Preload the next page when one of the last items is attached
                    if (position > TemplatePreviewPlayActivity.this.mAdapter.getItemCount() - 2) {
                        // Example: with 10 items, attaching position 9 (greater than 8) calls
                        // loadMore, while position 8 does not; the call is repeated on every
                        // qualifying attach.
                        TemplatePresenter loadMore = TemplatePreviewPlayActivity.this.mPresenter;
                        if (loadMore != null) {
                            loadMore.loadMore();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
            }
        });
        // The presenter is created last, so an attach event that ran before this line would find
        // mPresenter still null.
        this.mPresenter = new TemplateLitePresenter(this);
    }

    @Override
    public void appendTemplates(List<TemplateItem> templates) {
        // Empty batches are dropped; otherwise a new list holding the current items followed by
        // the batch is submitted, and the current list itself is not changed.
        if (!templates.isEmpty()) {
            List templateItems = mAdapter.getCurrentList();
            List newList = new ArrayList(templateItems);
            newList.addAll(templates);
            this.mAdapter.submitList(newList);
        }
    }

    @Override
    public void showTemplates(List<TemplateItem> templates) {
        Intrinsics.checkNotNullParameter(templates, "templates");
        // The whole list is replaced first, then the method returns early when no target id is
        // pending.
        this.mAdapter.submitList(new ArrayList(templates));
        String pendingId = this.targetTemplateId;
        if (pendingId == null || ht.i_2.t(pendingId)) {
            return;
        }
        String targetTemplateId = this.targetTemplateId;
        Intrinsics.checkNotNull(targetTemplateId);
        int target = -1;

        // Finds the first item whose id equals the target by linear search; for example, ids [a,
        // b, c] with target c gives index 2, and the list scrolls there.
        for (int index = 0; index < this.mAdapter.getCurrentList().size(); index++) {
            if (Intrinsics.areEqual(((TemplateItem) this.mAdapter.getCurrentList().get(index)).getId(), targetTemplateId)) {
                target = index;
                break;
            }
        }

        // When the id is not in the list, targetTemplateId stays set, so a later showTemplates
        // call tries the scroll again.
        if (target >= 0) {
            RecyclerView recyclerView = this.mRecyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(target);
                this.targetTemplateId = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            }
        }
    }

    @Override
    public void onAction(TemplateAction action) {
        if (loadingShown) {
            return;
        }
        // The dialog instance is created once and reused for later actions, and a DismissListener
        // bound to this activity is attached again each time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingWithProcessDialog();
        }
        LoadingWithProcessDialog loadingWithProcessDialog = loadingDialog;
        if (loadingWithProcessDialog != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // showNow commits the dialog fragment at once, so the process text set below goes to a
            // dialog that has already been added.
            loadingWithProcessDialog.showNow(fragmentManager, "loading");
        }

        LoadingWithProcessDialog dialog1 = this.loadingDialog;
        if (dialog1 != null) {
            dialog1.onDismissListener = new DismissListener(this);
        }
        // Download actions label the dialog with the downloading text; every other action clears
        // the label.
        switch (action) {
        case DOWNLOAD_TEMPLATE:
            LoadingWithProcessDialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                String text = this.getString(R.string.post_downloading);
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.post_downloading)");
                dialog2.setProcessText(text);
            }
            break;
        default:
            LoadingWithProcessDialog dialog3 = this.loadingDialog;
            if (dialog3 != null) {
                dialog3.setProcessText("");
            }
        }
        loadingShown = true;
    }

    @Override
    public void onActionProgress(int progress, TemplateAction action) {
        // Ignored until onAction has shown the dialog, and only download progress changes the
        // text; for example, progress 42 gives the downloading label followed by " 42%".
        if (!loadingShown) {
            return;
        }
        Intrinsics.stringPlus("TemplatePreviewPlayActivity onLoadingProcess process=", progress);
        switch (action) {
        case DOWNLOAD_TEMPLATE:
            LoadingWithProcessDialog loadingWithProcessDialog = loadingDialog;
            if (loadingWithProcessDialog != null) {
                String text = String.format("%s %d%%",
                        Arrays.copyOf(new Object[]{getString(R.string.post_downloading), progress}, 2));
                Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                loadingWithProcessDialog.setProcessText(text);
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingWithProcessDialog loadingWithProcessDialog = loadingDialog;
        if (loadingWithProcessDialog != null) {
            // Only dismisses the dialog; the instance is kept for the next action.
            loadingWithProcessDialog.dismissDialog();
        }
    }

    @Override
    public void showLoadError(Throwable e, boolean showToast) {
        if (showToast) {
            // Connection failures get the no-connection message; every other error, not only a
            // timeout, gets the time-out message, and nothing is shown when showToast is false.
            if (e instanceof ConnectException) {
                ToastUtils.showToast(BaseApp.getInstance().getString(R.string.no_connect));
            } else {
                ToastUtils.showToast(BaseApp.getInstance().getString(R.string.time_out));
            }
        }
    }

    @Override
    public void showError(int code, String errorResId, Throwable e) {
        // For code 200, errorResId is matched against item ids, and the matching item opens the
        // edit screen with request code 10001, passing refer and open_from; an id that is not in
        // the current list does nothing.
        if (code == 200) {
            if (errorResId == null || ht.i_2.t(errorResId)) {
                return;
            }
            List<TemplateItem> adapterTemplateList = mAdapter.getCurrentList();
            for (TemplateItem templateItem : adapterTemplateList) {
                if (Intrinsics.areEqual(templateItem.getId(), errorResId)) {
                    String currentRefer = this.refer;
                    Intrinsics.stringPlus("TemplateEditActivity intent fun: ", TemplateEditActivity.class);
                    Intent intent = new Intent(this, TemplateEditActivity.class);
                    intent.putExtra("template_item", templateItem);
                    intent.putExtra("refer", currentRefer);
                    intent.putExtra("open_from", "preview_template");
                    startActivityForResult(intent, 10001);
                    return;
                }
            }
        }

        if (code == 500) {
            // For code 500 a TaskRunner for this activity is posted to the main thread; any other
            // code is ignored.
            AppUtilHolder.postMain(new TaskRunner(this));
        }
    }

    @Override
    public void onStartMaking(TemplateItem templateItem) {
        // Requests permission to write external storage; PermissionResultObserver receives the
        // result and starts the download for this template.
        PermissionRequester requester = new PermissionRequester(this);
        requester.requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionResultObserver(templateItem, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from a child screen is handed back to this screen's caller and closes
        // the preview, so both screens finish together; other results keep the preview open.
        if (resultCode == 100) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The caller receives 10002 when the user leaves with back.
        setResult(10002);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onInitComplete(View view) {
        // The first layout uses the laid-out page's adapter position; because playingPosition
        // starts at -1, the first page always starts playing.
        this.switchPlayingView(view, view != null ? this.mRecyclerView.getChildLayoutPosition(view) : DEFAULT_POSITION);
    }

    @Override
    public void onPageSnapped(View view, int position, boolean isBottom, boolean fromUser) {
        // Example: with 20 items, snapping to position 17 or later (17 >= 20 - 3) calls loadMore
        // even before the bottom is reached.
        this.switchPlayingView(view, position);
        // Load more at the bottom or when close to the end of the list
        if (isBottom || position >= this.mAdapter.getItemCount() - 3) {
            TemplatePresenter templatePresenter = this.mPresenter;
            if (templatePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            templatePresenter.loadMore();
        }
    }

    @Override
    public void onPageDetached(View view, int position) {
        Intrinsics.stringPlus("onPageRelease ", position);
    }

    public final void switchPlayingView(View view, int position) {
        // Does nothing for a null view or when this position is already playing, so repeated snaps
        // to the same page do not restart playback.
        if (view != null && this.playingPosition != position) {
            View previousView = this.playingView;
            RecyclerView.ViewHolder holder;
            // Stop the previously playing page before starting the new one
            if (previousView != null && this.playingPosition > -1) {
                Intrinsics.checkNotNull(previousView);
                holder = this.mRecyclerView.getChildViewHolder(previousView);
                Intrinsics.checkNotNullExpressionValue(holder, "mRecyclerView.getChildViewHolder(view)");
                if (holder instanceof TemplatePreviewPlayerViewHolder) {
                    ((TemplatePreviewPlayerViewHolder) holder).playerView
                            .stopPlayback();
                }
            }

            // The state is updated before starting, so the next switch knows which holder to stop;
            // a page whose holder is not a TemplatePreviewPlayerViewHolder still becomes the
            // current page but plays nothing.
            this.playingView = view;
            this.playingPosition = position;
            holder = this.mRecyclerView.getChildViewHolder(view);
            Intrinsics.checkNotNullExpressionValue(holder, "mRecyclerView.getChildViewHolder(view)");
            if (holder instanceof TemplatePreviewPlayerViewHolder) {
                TemplatePreviewPlayerViewHolder playerHolder = (TemplatePreviewPlayerViewHolder) holder;
                StringBuilder builder = new StringBuilder("startPlayVideo ");
                // The holder's data must be set here; its id and name are logged as
                // "startPlayVideo <id> <name>" before playback starts.
                TemplateItem data = playerHolder.data;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                builder = builder.append(data.getId()).append(' ');
                data = playerHolder.data;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mData");
                    throw null;
                }
                playerHolder.logEvent(builder.append(data.getName()).toString());
                playerHolder.playerView
                        .startPlayback();
            }
        }

    }
}
