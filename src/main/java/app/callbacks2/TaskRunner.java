/*
 * Bundles many unrelated one-shot actions into a single Runnable, so callers can post work to a
 * handler, executor or view without writing a separate class for each action. Each constructor
 * takes the object to act on and fixes an action number. run() switches on that number, casts the
 * stored object back to the type that constructor accepted, and calls into it. Both fields are
 * final, so one instance always performs the same action on the same object and can be run more
 * than once. Some actions guard against repeats with flags on their target; others do not.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.tribe.MyTribesFragment;
import com.fentedex.news.video.adapter.BaseViewHolder;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.fentedex.news.video.adapter.NewVideoHolder;
import com.fentedex.news.video.ui.VideoDetailFragment;
import com.fentedex.news.lannetro.adapter.LannetroDetailsAdapter;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.google.android.play.core.assetpacks.x1_2;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.template.TemplatePreviewPlayActivity;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageEmojiHolder;
import app.support.SoftInputUtils;
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;
import com.galviza.britenex.R;


import app.util9.DensityUtils;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;
import app.util9.ToastUtils;


import app.template.TemplateAction;
import app.template.TemplateEditView;
import app.template.TemplateLitePresenter;
import app.webbridge.JsConfigManager;
import player.PlaybackProgressReporter;
import playerview.PlayControlView;

/**
 * Runs one of several deferred tasks; {@code kind} selects the task and {@code target} is the object it works on.
 */
public final class TaskRunner implements Runnable {
    /**
     * Action number chosen by the constructor. run() treats 0 to 7 and 21 to 28 as distinct cases
     * and sends every other value to the default branch; only the WidgetInputAreaBinding
     * constructor sets such a value (29).
     */
    public final int kind;
    /**
     * Object the action works on, held as Object. run() casts it to the type its constructor
     * accepted, so a kind paired with the wrong object would fail with ClassCastException when
     * run.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MyTribesFragment.refreshContent((MyTribesFragment) this.target);
                return;
            case 1:
                {
                    FullScreenVideoHolder holder = (FullScreenVideoHolder) this.target;
                    // The colours are white at full opacity and at alpha 0x33 and 0x80. The size
                    // is 3 dp converted to pixels for the current density, followed by the white
                    // scrubber drawable.
                    holder.setTimeBarStyle(Color.parseColor("#FFFFFF"), Color.parseColor("#33FFFFFF"),
                            Color.parseColor("#80FFFFFF"), DensityUtils.dp2px(BaseApp.getContext(), 3),
                            R.drawable.ic_exo_scrubber_white_8);
                    return;
                }
            case 2:
                {
                    // Records the holder's video in the history table as type 1, stamped with the
                    // current wall-clock time.
                    BaseViewHolder holder = (NewVideoHolder) this.target;
                    // The database is opened with the application context rather than the holder's
                    // own context.
                    HistoryDao dao = DBManager.getInstance(BaseApp.getContext()).historyDao();
                    ListHistory history = new ListHistory();
                    history.setType(1);
                    ListVideo video = (ListVideo) holder.item;
                    // When the holder has no data, both the history id and the stored video are
                    // null, and the row is still inserted.
                    history.setHistoryId(video != null ? video.id : null);
                    history.setReadTime(System.currentTimeMillis());
                    history.setVideo((ListVideo) holder.item);
                    // The insert runs on whatever thread runs this task.
                    dao.insert(history);
                    return;
                }
            case 3:
                ((VideoDetailFragment) this.target).scrollToComments();
                return;
            case 4:
                ((LannetroDetailsAdapter) this.target).playSnappedVideo();
                return;
            case 5:
                {
                    LannetroListFragment fragment = (LannetroListFragment) this.target;
                    RecyclerView recyclerView = fragment.recyclerView;
                    // Nothing happens when the list has no RecyclerView yet. Otherwise the list
                    // jumps to the top before the refresh starts, so the refreshed items show from
                    // position 0.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        fragment.refreshLayout.autoRefresh();
                    }
                    return;
                }
            case 6:
                {
                    WebView webView = ((JsConfigManager) this.target).webView;
                    if (webView != null) {
                        // Calls the page's global main() function; skipped when the manager holds
                        // no WebView.
                        webView.loadUrl("javascript:main();");
                    }
                    return;
                }
            case 7:
                {
                    LorvaZoActivity activity = (LorvaZoActivity) this.target;
                    ViewGroup topBar = activity.collapsingToolbar;
                    // The status bar height is added to the current minimum height rather than set
                    // outright, so each run makes the top bar taller by one more status bar
                    // height.
                    int minimumHeight = topBar.getMinimumHeight();
                    topBar.setMinimumHeight(StatusBarUtils.getStatusBarHeight(activity) + minimumHeight);
                    return;
                }
            case 21:
                ((PlayControlView) this.target).setShowPreview(false);
                return;
            case 22:
                ((PlaybackProgressReporter) this.target).updateProgress();
                return;
            case 23:
                {
                    PostWithTribeActivity activity = (PostWithTribeActivity) this.target;
                    // The tip appears only while the activity is not finishing, the switch exists
                    // and is attached to a window (non-null token), and no earlier tip is showing.
                    // Otherwise nothing changes, including the preference.
                    if (!activity.isFinishing()) {
                        CompoundButton anonymousSwitch = activity.anonymousSwitch;
                        if (anonymousSwitch != null && anonymousSwitch.getWindowToken() != null) {
                            PopupWindow shownTip = activity.anonymousTipPopup;
                            if (shownTip == null || !shownTip.isShowing()) {
                                TextView view = new TextView(activity);
                                view.setTextSize(14.0F);
                                int tipMaxWidth = DensityUtils.dp2px(activity, 180);
                                // The width is 180 dp in pixels and the height is -2, which is
                                // WRAP_CONTENT.
                                view.setLayoutParams(new ViewGroup.LayoutParams(tipMaxWidth, -2));
                                // -1 is opaque white and 17 is Gravity.CENTER.
                                view.setTextColor(-1);
                                view.setGravity(17);
                                view.setText(activity.getString(R.string.post_anonymous_post_pop));
                                // The single-argument setTextAppearance exists from API 23; older
                                // devices use the deprecated form that takes a Context.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    view.setTextAppearance(R.style.FontStyleNormal);
                                } else {
                                    view.setTextAppearance(activity, R.style.FontStyleNormal);
                                }
                                view.setBackgroundResource(R.drawable.ic_follow_tip);
                                activity.anonymousTipPopup = new PopupWindow(view, -2, -2);
                                int switchWidth = activity.anonymousSwitch.getMeasuredWidth();
                                view.measure(DensityUtils.dp2px(activity, 180), -2);
                                int tipWidth = view.getMeasuredWidth();
                                boolean rtl = activity.getResources().getConfiguration().getLayoutDirection() == 1;
                                // in left-to-right layouts the tip is shifted so its right edge meets the switch's
                                int offsetX = rtl ? switchWidth : switchWidth - tipWidth;
                                PopupWindow popup = activity.anonymousTipPopup;
                                // A transparent background together with outside touch lets a
                                // touch outside the popup dismiss it, and non-focusable leaves
                                // input focus with the activity.
                                popup.setBackgroundDrawable(new ColorDrawable(0));
                                popup.setFocusable(false);
                                popup.setOutsideTouchable(true);
                                SwitchCompat anchor = activity.anonymousSwitch;
                                // Drops 18 px below the switch, with gravity 80, which is
                                // Gravity.BOTTOM.
                                PopupWindowCompat.showAsDropDown(popup, anchor, offsetX, 18, 80);
                                // The flag is written only after the popup is shown, using
                                // apply(), which saves in the background.
                                PrefsCache.getNewsPrefs().edit().putBoolean("ANONYMOUS_POST_TIP_SHOW", true).apply();
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    Activity activity = (TemplatePreviewPlayActivity) this.target;
                    ToastUtils.show(activity.getString(R.string.post_template_download_failed));
                    return;
                }
            case 25:
                {
                    x1_2 task = (x1_2) this.target;
                    ((TemplateEditView) task.b).hideLoading();
                    ToastUtils.show(((Context) task.a).getString(R.string.post_video_creation_failed));
                    return;
                }
            case 26:
                ((TemplateLitePresenter) this.target).view.onAction(TemplateAction.DOWNLOAD_TEMPLATE);
                return;
            case 27:
                {
                    PlayerController controller = (PlayerController) this.target;
                    ai.IPlayerAction listener = controller.g;
                    // g may be unset, in which case the end of the video is dropped.
                    if (listener != null) {
                        listener.C();
                    }
                    return;
                }
            case 28:
                MessageEmojiHolder.M((MessageEmojiHolder) this.target);
                return;
            default:
                // Reached only for kind 29, since every other constructor sets a value from 0 to
                // 28.
                WidgetInputAreaBinding inputArea = (WidgetInputAreaBinding) this.target;
                inputArea.etAnnounce.requestFocus();
                SoftInputUtils.showSoftInput2(inputArea.etAnnounce);
                return;
        }
    }

    public TaskRunner(PlaybackProgressReporter playbackProgressReporter) {
        this.kind = 22;
        this.target = playbackProgressReporter;
    }

    public TaskRunner(MyTribesFragment myTribesFragment) {
        this.kind = 0;
        this.target = myTribesFragment;
    }

    public TaskRunner(FullScreenVideoHolder fullScreenVideoHolder) {
        this.kind = 1;
        this.target = fullScreenVideoHolder;
    }

    public TaskRunner(NewVideoHolder newVideoHolder) {
        this.kind = 2;
        this.target = newVideoHolder;
    }

    public TaskRunner(VideoDetailFragment videoDetailFragment) {
        this.kind = 3;
        this.target = videoDetailFragment;
    }

    public TaskRunner(LannetroDetailsAdapter lannetroDetailsAdapter) {
        this.kind = 4;
        this.target = lannetroDetailsAdapter;
    }

    public TaskRunner(LannetroListFragment lannetroListFragment) {
        this.kind = 5;
        this.target = lannetroListFragment;
    }

    public TaskRunner(LorvaZoActivity lorvaZoActivity) {
        this.kind = 7;
        this.target = lorvaZoActivity;
    }

    public TaskRunner(x1_2 assetTask) {
        this.kind = 25;
        this.target = assetTask;
    }

    public TaskRunner(PostWithTribeActivity postWithTribeActivity) {
        this.kind = 23;
        this.target = postWithTribeActivity;
    }

    public TaskRunner(TemplatePreviewPlayActivity templatePreviewPlayActivity) {
        this.kind = 24;
        this.target = templatePreviewPlayActivity;
    }

    public TaskRunner(PlayerController playerController) {
        this.kind = 27;
        this.target = playerController;
    }

    public TaskRunner(MessageEmojiHolder messageEmojiHolder) {
        this.kind = 28;
        this.target = messageEmojiHolder;
    }

    /**
     * The only source of kind 29, which run() handles in its default branch.
     */
    public TaskRunner(WidgetInputAreaBinding widgetInputAreaBinding) {
        this.kind = 29;
        this.target = widgetInputAreaBinding;
    }

    public TaskRunner(TemplateLitePresenter templateLitePresenter) {
        this.kind = 26;
        this.target = templateLitePresenter;
    }

    public TaskRunner(PlayControlView playControlView) {
        this.kind = 21;
        this.target = playControlView;
    }

    public TaskRunner(JsConfigManager jsConfigManager) {
        this.kind = 6;
        this.target = jsConfigManager;
    }
}
