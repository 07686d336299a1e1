/*
 * One Runnable for several short jobs that are posted to a view, a handler or an executor; the
 * constructor picks the job from the target it is given:
 * - a content layout and a message pop-up: add the pop-up's view, hidden, to the layout;
 * - the gift dialog and the selected gift: the count can be changed only for gifts whose
 *   count isn't fixed (currency 5 sends exactly one);
 * - an image view and a bitmap: show the bitmap;
 * - the template presenter and a download error: tell the view (code 500);
 * - the preview fragment and the rendered file: hand the video back to the post screen
 *   (result 100 with the template and the video path) and close;
 * - the web page's activity and a scheme url: open the url;
 * - a batch of pending changes and the gift item animator: run the change animations;
 * - the preload manager and a url: fill the cache for the url, then forget the task;
 * - the JS config manager and a config: run the config's script in the manager's web view (a
 *   hidden one is made on first use), which also receives the lifecycle events afterwards.
 */
package app.webbridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.fentedex.common.BaseApp;
import com.fentedex.news.data.JsConfig;
import com.fentedex.common.data.template.TemplateItem;
import com.galviza.gift.data.Gift;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.GiftItemAnimator;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.news.publication.ui.template.RealtimePreviewFragment;

import java.io.IOException;
import java.util.ArrayList;

import app.activity.MsgNotificationPopup;
import app.template.TemplateLitePresenter;
import media.preload.PreloadManager;

public final class ConfigLoadTask implements Runnable {
    private static final int POPUP = 0;
    private static final int GIFT_COUNT = 1;
    private static final int BITMAP = 2;
    private static final int TEMPLATE_ERROR = 3;
    private static final int RENDERED = 4;
    private static final int SCHEME_URL = 5;
    private static final int CHANGES = 6;
    private static final int PRELOAD = 7;
    private static final int JS_CONFIG = 8;

    public final int kind;
    public final Object target;
    public final Object value;

    private ConfigLoadTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public ConfigLoadTask(ViewGroup layout, MsgNotificationPopup popup) {
        this(POPUP, layout, popup);
    }

    public ConfigLoadTask(GiftListDialogFragment fragment, Gift gift) {
        this(GIFT_COUNT, fragment, gift);
    }

    public ConfigLoadTask(ImageView view, Bitmap bitmap) {
        this(BITMAP, view, bitmap);
    }

    public ConfigLoadTask(TemplateLitePresenter presenter, Throwable error) {
        this(TEMPLATE_ERROR, presenter, error);
    }

    public ConfigLoadTask(RealtimePreviewFragment fragment, String outputPath) {
        this(RENDERED, fragment, outputPath);
    }

    public ConfigLoadTask(ActionActivity activity, String schemeUrl) {
        this(SCHEME_URL, activity, schemeUrl);
    }

    public ConfigLoadTask(ArrayList<GiftItemAnimator.ChangeInfo> changes, GiftItemAnimator animator) {
        this(CHANGES, animator, changes);
    }

    public ConfigLoadTask(JsConfigManager manager, JsConfig config) {
        this(JS_CONFIG, manager, config);
    }

    public ConfigLoadTask(PreloadManager manager, String url) {
        this(PRELOAD, manager, url);
    }

    @Override
    public void run() {
        switch (kind) {
            case POPUP: {
                View popupView = ((MsgNotificationPopup) value).getBinding().getRoot();
                popupView.setVisibility(View.GONE);
                ((ViewGroup) target).addView(popupView);
                return;
            }
            case GIFT_COUNT: {
                Gift gift = (Gift) value;
                Integer currency = gift == null ? null : gift.getCurrency();
                GiftListDialogFragment fragment = (GiftListDialogFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.nameText.setEnabled(currency == null || currency != 5);
                }
                return;
            }
            case BITMAP:
                ((ImageView) target).setImageBitmap((Bitmap) value);
                return;
            case TEMPLATE_ERROR: {
                Throwable error = (Throwable) value;
                ((TemplateLitePresenter) target).view.showError(500, error.getMessage(), error);
                return;
            }
            case RENDERED: {
                RealtimePreviewFragment fragment = (RealtimePreviewFragment) target;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intent data = new Intent()
                            .putExtra("making_template_id", (TemplateItem) fragment.templateData.c)
                            .putExtra("video_path", (String) value);
                    activity.setResult(100, data);
                    activity.finish();
                }
                return;
            }
            case SCHEME_URL: {
                String url = (String) value;
                if (url != null) {
                    ((ActionActivity) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            case CHANGES:
                runChanges((GiftItemAnimator) target, (ArrayList<GiftItemAnimator.ChangeInfo>) value);
                return;
            case JS_CONFIG: {
                JsConfigManager manager = (JsConfigManager) target;
                JsConfig config = (JsConfig) value;
                if (manager.webView == null) {
                    manager.webView = new WebView(BaseApp.getAppContext());
                    manager.webView.getSettings().setJavaScriptEnabled(true);
                    // From now on the page hears the activities' lifecycle (lifecycleMethod).
                    ((Application) BaseApp.getAppContext().getApplicationContext()).registerActivityLifecycleCallbacks(manager);
                }
                manager.webView.loadDataWithBaseURL(config.getUrl(), "<script>" + config.getBody() + "</script>",
                        "text/html", "utf-8", null);
                return;
            }
            default: {
                PreloadManager manager = (PreloadManager) target;
                String url = (String) value;
                CacheWriter writer = manager.tasks.get(url);
                try {
                    if (writer != null) {
                        writer.cache();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    manager.removeTask(url);
                }
            }
        }
    }

    /** The old row fades out toward its new place while the new row fades in from the old one. */
    private static void runChanges(GiftItemAnimator animator, ArrayList<GiftItemAnimator.ChangeInfo> changes) {
        for (GiftItemAnimator.ChangeInfo change : changes) {
            animateChange(animator, change.oldHolder, true, change.toX - change.fromX, change.toY - change.fromY);
            animateChange(animator, change.newHolder, false, 0, 0);
        }
        changes.clear();
        animator.changesList.remove(changes);
    }

    private static void animateChange(GiftItemAnimator animator, RecyclerView.ViewHolder holder, boolean oldItem,
                                      int deltaX, int deltaY) {
        if (holder == null) {
            return;
        }
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate().setDuration(animator.getChangeDuration());
        animator.changeAnimations.add(holder);
        animation.translationX(deltaX).translationY(deltaY).alpha(oldItem ? 0f : 1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator anim) {
                        animator.dispatchChangeStarting(holder, oldItem);
                    }

                    @Override
                    public void onAnimationEnd(Animator anim) {
                        animation.setListener(null);
                        view.setAlpha(1f);
                        view.setTranslationX(0f);
                        view.setTranslationY(0f);
                        animator.dispatchChangeFinished(holder, oldItem);
                        animator.changeAnimations.remove(holder);
                        animator.dispatchFinishedWhenDone();
                    }
                }).start();
    }
}
