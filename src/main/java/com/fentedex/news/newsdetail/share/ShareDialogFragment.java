/*
 * Builds a bottom-sheet share panel. It finds every activity that accepts plain-text ACTION_SEND,
 * sorts them into a recommended row and an other row, and shows each row in a horizontal
 * RecyclerView backed by ShareAdapter. newInstance packs the share text, image URI, share URL and
 * subject into the arguments. onCreate copies them and the host activity into fields, and
 * onCreateDialog reads those fields, so it depends on onCreate having run first. While building
 * the dialog it also requests a short URL for the share text and hands this fragment to
 * ShareCallback for the result. Cancelling finishes a ShareActivity host and broadcasts a cancel
 * result inside the process.
 */
package com.fentedex.news.newsdetail.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.view.a_2;
import androidx.core.view.b_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.c_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.network.ApiService;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.SchedulerTransformer;
import app.util9.ThreadPools;

import share.ShareCallback;
import share.ShareTarget;

import app.click3.ReportActionBuilder;

public class ShareDialogFragment extends DialogFragment implements View.OnClickListener,
    ShareAdapter.ShareListener, ShareAdapter.ShareSource {
    public String shareText;
    public String imageUri;
    public String shareUrl;
    public String subject;
    /**
     * Not assigned in this class; when it holds a non-empty value, buildShareText returns it
     * unchanged instead of rebuilding the link from shareText.
     */
    public String cachedShareUrl;
    /**
     * Captured in onCreate; onCancel, onDismiss and onCreateDialog dereference it, so they rely on
     * onCreate having run while the fragment was attached to an activity.
     */
    public Activity activity;
    /**
     * Read from the "CIRCLE" argument, which newInstance never sets, so it stays null unless the
     * caller adds that parcelable itself; a null circle turns off the app's own target and the
     * 2001 branch.
     */
    public ICircle circle;

    /**
     * Filled by onCreateDialog and cleared at its start, so recreating the dialog does not
     * duplicate targets; recommendItems feeds the top row and otherItems the second.
     */
    public List<ShareTarget> recommendItems = new ArrayList<>();
    public List<ShareTarget> otherItems = new ArrayList<>();

    public static ShareDialogFragment newInstance(String shareText, String imageUri, String shareUrl, String subject) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        // The Bundle returned by c_2.a also receives image_uri and subject here; onCreate reads
        // all four keys back under the same names.
        Bundle args = c_2.a("share_text", shareText, "share_url", shareUrl);
        args.putString("image_uri", imageUri);
        args.putString("subject", subject);
        shareDialogFragment.setArguments(args);
        return shareDialogFragment;
    }

    /**
     * Records a share_success action carrying the given result and passes it with shareText to
     * b_2.a; the cancel button calls this with "cancel" before cancelling the dialog.
     */
    public final void reportShare(String result) {
        b_2.a(ReportActionBuilder.buildActionReport("share_success", result), shareText);
    }

    /**
     * Otherwise falls back to shareText, which must then be non-null. One trailing newline is
     * removed, every "_share_" becomes "share_whatsapp", and the result goes to a_2.a with the
     * "&shareTo=whatsapp\n" suffix; "see ?s=_share_\n" first becomes "see ?s=share_whatsapp".
     */
    public String buildShareText() {
        if (!TextUtils.isEmpty(cachedShareUrl)) {
            return cachedShareUrl;
        }
        return a_2.a(shareText.replaceFirst("\\n$", "").replace("_share_", "share_whatsapp"),
                "&shareTo=whatsapp\n");
    }

    /**
     * Dismisses only when the dialog exists and is showing and the host activity is not finishing,
     * so a late call does nothing.
     */
    public final void dismissIfActive() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling runs before the dismiss callback; onDismiss also finishes a ShareActivity
        // host, which covers dismissals that are not cancels.
        super.onCancel(dialog);
        if (ShareActivity.class.isAssignableFrom(activity.getClass())) {
            activity.finish();
        }
        // The cancel result goes through LocalBroadcastManager, so only receivers in this process
        // see it, and it is sent only while the fragment is still attached.
        if (getActivity() != null) {
            Intent intent = new Intent("com.fentedex.news.ACTION_SHARE");
            intent.putExtra("result", "cancel");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (ShareActivity.class.isAssignableFrom(activity.getClass())) {
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled. The dialog is cancelled rather than dismissed so that
        // onCancel runs and sends the cancel broadcast, under the same guard as dismissIfActive.
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            reportShare("cancel");
            Dialog dialog = getDialog();
            if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.circle = bundle.getParcelable("CIRCLE");
            shareText = bundle.getString("share_text");
            shareUrl = bundle.getString("share_url");
            imageUri = bundle.getString("image_uri");
            subject = bundle.getString("subject");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.more_layout_share_panel);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent, full-width window pinned to the bottom with wrap-content height makes the
        // panel appear as a sheet that slides in with AnimBottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        Context context = activity;
        final PackageManager pm = context.getPackageManager();
        // Every activity that can take plain text is a candidate; MATCH_DEFAULT_ONLY limits the
        // query to activities that can be launched through the implicit intent.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        List<ResolveInfo> activities = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Keyed by package name, so several activities from one package collapse to the last one
        // seen; it records whether any recommended app, or the app's own eligible target, was
        // found.
        Map<String, ResolveInfo> whatsappActivities = new HashMap<>();
        recommendItems.clear();
        otherItems.clear();
        JsonObject jsonObject = new JsonObject();
        // The short-URL request is sent with buildShareText's result and completes asynchronously;
        // ShareCallback receives this fragment, and the panel below is built without waiting for
        // it.
        jsonObject.addProperty("url", buildShareText());
        Observable observable = ApiFactory.getService(ApiService.class)
                .shortURL(jsonObject.toString());
        ThreadPoolExecutor executor = ThreadPools.executor;
        observable.compose(SchedulerTransformer.transformer)
                .subscribe(new ShareCallback(this));
        for (ResolveInfo ria : activities) {
            int initFlag = App.initFlag;
            // The app's own share activity is only remembered in the map here; it is not one of
            // the four recommended packages, so it also falls through to otherItems below.
            if (BaseApp.getAppContext().getApplicationContext().getPackageName().equals(ria.activityInfo.packageName)) {
                boolean whatsAppShare = false;
                if (circle != null) {
                    int mediaType = circle.getMediaType();
                    // The app's own share target is offered only for these media types.
                    if (mediaType == 7002 || mediaType == 7000 || mediaType == 6000
                            || mediaType == 10 || mediaType == 7 || mediaType == 0
                            || mediaType == 1 || mediaType == 2 || mediaType == 3
                            || mediaType == 16 || mediaType == 15 || mediaType == 150
                            || mediaType == 2000 || mediaType == 6) {
                        whatsAppShare = true;
                    }
                }
                if (whatsAppShare) {
                    whatsappActivities.put(ria.activityInfo.packageName, ria);
                }
            }
            // Facebook, Facebook Lite, Twitter and WhatsApp go to the recommended row, except
            // Twitter's direct-message activity, which is skipped entirely.
            if ("com.facebook.katana".equals(ria.activityInfo.packageName)
                    || "com.twitter.android".equals(ria.activityInfo.packageName)
                    || "com.facebook.lite".equals(ria.activityInfo.packageName)
                    || "com.whatsapp".equals(ria.activityInfo.packageName)
            ) {
                if ("com.twitter.app.dm.DMActivity".equals(ria.activityInfo.name)) {
                    continue;
                }
                whatsappActivities.put(ria.activityInfo.packageName, ria);
                ShareTarget item = new ShareTarget(ria);
                item.circle = circle;
                recommendItems.add(item);
            } else {
                // Two targets are dropped from the other row; every other resolved activity goes
                // there in query order.
                if ("com.tencent.mm.ui.tools.AddFavoriteUI".equals(ria.activityInfo.name)
                        || "com.google.android.apps.maps".equals(ria.activityInfo.packageName)) {
                    continue;
                }
                ShareTarget item = new ShareTarget(ria);
                item.circle = circle;
                otherItems.add(item);
            }
        }

        // When any of those was found, the app's own target, if eligible, goes first with rank 2,
        // and a target with no ResolveInfo and rank 3 goes last. With WhatsApp and Facebook
        // installed and a circle of media type 0, the row reads: own target, the two apps in query
        // order, then the rank 3 entry.
        if (whatsappActivities.size() > 0) {
            int initFlag = App.initFlag;
            if (whatsappActivities.get(BaseApp.getAppContext().getApplicationContext().getPackageName()) != null) {
                ShareTarget item = new ShareTarget(whatsappActivities.get(BaseApp.getAppContext().getApplicationContext().getPackageName()));
                item.rank = 2;
                item.circle = circle;
                recommendItems.add(0, item);
            }
            ShareTarget item = new ShareTarget(null);
            item.rank = 3;
            item.circle = circle;
            recommendItems.add(item);
        }
        // For media type 2001, a rank 1 target without ResolveInfo leads the other row. For a
        // ListVideo its label is the video URL with "_z.mp4" replaced, so "clip_z.mp4" becomes
        // "clip_z_water.mp4".
        if (circle != null
                && circle.getMediaType() == 2001) {
            ShareTarget item = new ShareTarget(null);
            item.rank = 1;
            if (circle instanceof ListVideo) {
                item.label = ((ListVideo) circle).videoUrl.replace("_z.mp4", "_z_water.mp4");
            }
            item.circle = circle;
            otherItems.add(0, item);
        }
        RecyclerView mRecommendView = dialog.findViewById(R.id.recommend_recycler);
        // Each row is hidden when its list is empty. The true flag given to ShareAdapter marks the
        // recommended row and false the other one, and the fragment serves as both listener and
        // source.
        if (recommendItems.size() > 0) {
            mRecommendView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRecommendView.setLayoutManager(layoutManager);
            ShareAdapter shareAdapter = new ShareAdapter(this, recommendItems,
                    true, imageUri, shareUrl, subject, this);
            shareAdapter.listener = this;
            mRecommendView.setAdapter(shareAdapter);
            mRecommendView.setItemAnimator(new NoSnapItemAnimator());
        } else {
            mRecommendView.setVisibility(View.GONE);
        }
        RecyclerView mOtherView = dialog.findViewById(R.id.other_recycler);
        if (otherItems.size() > 0) {
            mOtherView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mOtherView.setLayoutManager(layoutManager);
            ShareAdapter shareAdapter = new ShareAdapter(this, otherItems,
                    false, imageUri, shareUrl, subject, this);
            shareAdapter.listener = this;
            mOtherView.setAdapter(shareAdapter);
            mOtherView.setItemAnimator(new NoSnapItemAnimator());
        } else {
            mOtherView.setVisibility(View.GONE);
        }

        // Cancel goes through onClick, which reports the cancel and then cancels the dialog.
        dialog.findViewById(R.id.cancel_btn)
                .setOnClickListener(this);
        return dialog;
    }
}
