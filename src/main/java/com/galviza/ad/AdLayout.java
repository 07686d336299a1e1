/*
 * Shows one native ad inside a list item, picking a Facebook, Google or Tornetra view from the
 * children of a single inflated layout. loadAd records the item and source screen, then either
 * claims a cached AdTask from AdManager through inflateAd or goes straight to the Tornetra path.
 * onAdReady binds a claimed task only while the view's tag still equals the task's viewId;
 * otherwise it falls back to refreshAd. refreshAd starts a Tornetra load whose events reach
 * tornetraCallback, and show events later reach fallbackCallback. Every outcome reports
 * View.VISIBLE or View.GONE to the two optional listeners, and destroyAd releases the ads and asks
 * for a replacement.
 */
package com.galviza.ad;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import nativead.NativeAdData;

import ads2.AdManager;
import ads2.AdReporter;
import ads2.AdResult;
import ads2.AdTask;
import ads2.NineTwoNineAdLayout;

import callback.MessageCallback;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.cloud.hisavana.sdk.api.view.AdChoicesView;
import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.api.view.MediaView;
import com.cloud.hisavana.sdk.api.view.PsMarkView;
import com.cloud.hisavana.sdk.api.view.TNativeView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galviza.britenex.R;

import ads.tornetra.TornetraAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.keyframe.BaseKeyframe;

import loader.HisavanaLoadListener;
import loader.HisavanaNativeLoader;
import loader.HisavanaShowListener;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ad.mediation.AdListener2;
import ad.mediation.AdPositionMapper;

import nativeads.NativeAdHolder;

import app.util9.BandwidthTracker;

/**
 * Implementing AdManager.AdLoadCallback lets inflateAd store this view in a pending task's
 * WeakReference, so a task still loading can deliver to onAdReady later without keeping a recycled
 * view alive.
 */
public class AdLayout extends FrameLayout implements AdManager.AdLoadCallback {
    public static final int DEFAULT_STATE = View.VISIBLE;
    /**
     * The task passed to the most recent onAdReady call; inflateAd resets it to null, and
     * destroyAd reads it to release the network ads.
     */
    @Nullable
    public AdTask task;
    /**
     * Both listeners are optional and are null-checked before every call; each receives the new
     * visibility (VISIBLE or GONE) and the current item id.
     */
    public MessageCallback adLoadListener;
    public NineTwoNineAdLayout.OnAdItemClickListener adLoadListenerNine;
    /**
     * Compared with AdTask.taskId when inflateAd searches the cache, so it selects which cached
     * ads this layout may claim.
     */
    public String itemId;

    /**
     * loadAd sets this to true only for the forYou and forYouOffline sources; refreshAd tries
     * Tornetra only while it is true.
     */
    public boolean loadTornetraAd;

    /**
     * AdInfo of the latest Tornetra request; it is null when the adapter skipped the load, or when
     * onAdLoaded found no matching registry entry.
     */
    @Nullable
    public AdInfo hiAdTask;
    /**
     * loadAd fills this from AdPositionMapper, and refreshAd overwrites it with a Tornetra
     * position derived from from.
     */
    public String adPosition;
    /**
     * Starts empty, so until loadAd or setFrom runs, refreshAd maps it to the empty position.
     */
    public String from = "";

    public AdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating in the constructor ensures the Facebook, Google and Tornetra child views exist
     * before any bind looks them up.
     */
    public AdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //inflate广告布局文件
        inflateLayout();
    }


    public void inflateLayout() {
        // Passing this as the root attaches the children of layout_ad directly to this frame,
        // rather than returning a detached view.
        FrameLayout.inflate(getContext(), R.layout.layout_ad, this);
    }

    @Override
    public void onAdReady(@Nullable AdTask task) {
        this.task = task;
        if (task == null) {
            AnalyticsReporter.report(new Report.Builder().itemId(itemId)
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .followTopics(BandwidthTracker.getDownloadSpeedText())
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .actionParam("ad_request")
                    .progress("bind")
                    .refer("null_task").action("null_task_failed").build());
            hashCode();
            return;
        }
        // A failed task still counts as claimed, because inflateAd already stamped its viewId, so
        // the slot is refilled from Tornetra instead of the cache.
        if (task.isFail) {
            Objects.toString("AdLayout#inflate task isFail=true adPosition=" + task.adPosition);
            AnalyticsReporter.report(new Report.Builder().itemId(itemId)
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .followTopics(BandwidthTracker.getDownloadSpeedText())
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .actionParam("ad_request")
                    .progress("bind")
                    .refer(task.adId1 + " " + task.adId2).action("failed").build());
            hashCode();
            refreshAdDefault();
            return;
        }
        if (task.result != null && task.result.googleAd != null) {
            MediaContent mediaContent = task.result.googleAd.getMediaContent();
            if (mediaContent == null || !mediaContent.hasVideoContent()) {
                List<NativeAd.Image> images = task.result.googleAd.getImages();
                // a Google ad without video needs at least one image
                if (images == null || images.isEmpty()) {
                    hashCode();
                    AnalyticsReporter.report(new Report.Builder().itemId(itemId)
                            .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                            .followTopics(BandwidthTracker.getDownloadSpeedText())
                            .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                            .actionParam("ad_request")
                            .progress("bind")
                            .refer(task.adId1 + " " + task.adId2).action("load_resource_failed").build());
                    refreshAdDefault();
                    return;
                }
            }
        }
        // inflateAd gives the view a fresh UUID tag on every call and stamps the same value on the
        // task it claims. For example, tag "A" goes to task A; the view is reused and gets tag
        // "B"; when task A arrives later, "B" differs from "A", so task A is not bound.
        if (!Objects.equals(getTag(), task.viewId)) {// bind failed, refill this container
            hashCode();
            refreshAdDefault();
            return;
        }

        //填充参数
        FacebookAdView facebookAdView = findViewById(R.id.facebook_ad_view);
        TemplateView googleAdView = findViewById(R.id.google_ad_view);

        AdResult result = task.result;
        // When the result is null this method ends without binding or notifying the listeners, so
        // the layout keeps its current visibility.
        if (result != null) {
            // Checked before googleAd, so if a result holds both ads only the Facebook one is
            // shown.
            if (result.facebookAd != null) {
                hashCode();
                getItemId();
                if (facebookAdView != null) {
                    fillFBNativeView(facebookAdView, result.facebookAd);
                }
                if (facebookAdView != null) {
                    facebookAdView.setVisibility(View.VISIBLE);
                }
                googleAdView.setVisibility(View.GONE);
                if (tornetraAdView() != null) {
                    tornetraAdView().setVisibility(View.GONE);
                }
                AnalyticsReporter.report(new Report.Builder().itemId(getItemId())
                        .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                        .followTopics(BandwidthTracker.getDownloadSpeedText())
                        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                        .actionParam("fb_ad_request")
                        .progress("bind")
                        .refer(result.facebookId).action("success").build());
                // The outer layout becomes visible only after the child view is filled, and the
                // listeners are told after that.
                setVisibility(View.VISIBLE);
                if (getAdLoadListener() != null) {
                    getAdLoadListener().onStatus(View.VISIBLE, getItemId());
                }
                if (getAdLoadListenerNine() != null) {
                    getAdLoadListenerNine().onItemClick(View.VISIBLE, getItemId(), this);
                }
            } else if (result.googleAd != null) {
                hashCode();
                getItemId();
                // The "startShowAd" event is reported before the ad is handed to TemplateView.
                AdReporter.reportAd(getItemId(), result.googleId, "startShowAd", getAdPosition());
                googleAdView.setNativeAd(result.googleAd);
                googleAdView.setVisibility(View.VISIBLE);
                facebookAdView.setVisibility(View.GONE);
                if (tornetraAdView() != null) {
                    tornetraAdView().setVisibility(View.GONE);
                }
                AnalyticsReporter.report(new Report.Builder().itemId(getItemId())
                        .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                        .followTopics(BandwidthTracker.getDownloadSpeedText())
                        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                        .actionParam("admob_request")
                        .progress("bind")
                        .refer(result.googleId).action("success").build());
                setVisibility(View.VISIBLE);
                if (getAdLoadListener() != null) {
                    getAdLoadListener().onStatus(View.VISIBLE, getItemId());
                }
                if (getAdLoadListenerNine() != null) {
                    getAdLoadListenerNine().onItemClick(View.VISIBLE, getItemId(), this);
                }
                // Runs last, after the view is visible and the listeners have been told, so
                // subclasses see a fully bound ad.
                onNativeAdBound(result.googleAd);
            } else {
                // A result with neither a Facebook nor a Google ad is treated like a failed task.
                AnalyticsReporter.report(new Report.Builder().itemId(getItemId())
                        .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                        .followTopics(BandwidthTracker.getDownloadSpeedText())
                        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                        .actionParam("ad_request")
                        .progress("bind")
                        .refer(task.adId1 + " " + task.adId2).action("failed").build());
                refreshAdDefault();
            }
        }
    }

    // Hook for subclasses, called after a Google native ad is bound
    public void onNativeAdBound(NativeAd nativeAd) {
    }

    /**
     * Looked up on each call rather than cached; findViewById returns null if the layout has no
     * view with this id, so most callers check for null first.
     */
    public final TNativeView tornetraAdView() {
        return findViewById(R.id.tornetra_ad_native_view);
    }


    /**
     * Only reports the current task's shown flag and its two ad ids; with no task, the refer field
     * reads "null null". Nothing is released here; destroyAd does that.
     */
    public final void recycle() {
        AnalyticsReporter.report(new Report.Builder().itemId(itemId)
                .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                .followTopics(BandwidthTracker.getDownloadSpeedText())
                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .actionParam(String.valueOf(task != null && task.isShown))
                .progress("bind")
                .refer((task == null ? null : task.adId1) + " " + (task != null ? task.adId2 : null))
                .action("recycled").build());
    }

    /**
     * Receives the load results of the Tornetra request made in refreshAd. On success it builds
     * the Tornetra layout and hands the show phase to a second dispatcher wrapped around
     * fallbackCallback.
     */
    public final AdListener2 tornetraCallback = new AdListener2() {
        @Override
        public void onAdLoaded() {
            TemplateView googleAdView = findViewById(R.id.google_ad_view);
            googleAdView.setVisibility(View.GONE);
            FacebookAdView facebookAdView = findViewById(R.id.facebook_ad_view);
            facebookAdView.setVisibility(View.GONE);
            tornetraAdView().setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            Objects.toString("Tornetra Native adLoadActionCallback onAdLoaded tornetraAdView().isVisible="
                    + (tornetraAdView().getVisibility() == View.VISIBLE));
            TornetraAdapter adapter = TornetraAdapter.getInstance();
            TNativeView nativeView = tornetraAdView();
            String position = getAdPosition();
            AdEventDispatcher dispatcher = new AdEventDispatcher(fallbackCallback);
            AdInfo adInfo = null;
            // When the adapter declines to show, a load error with code 10 is dispatched and
            // adInfo stays null.
            if (adapter.tryShow(nativeView, position, dispatcher)) {
                dispatcher.dispatchCheckLoadFailed(position, adapter.mediationConfig == null ? "Tornetra" : adapter.mediationConfig.getMediation(), new AdError2(10));
            } else {
                // The position maps to an ad id in the adapter config, and that id finds the
                // AdInfo that refreshAd added to ad.mediation.AdManager.
                String adId = (String) adapter.mediationConfig.getAdPositionsToAdID().get(position);
                adInfo = ad.mediation.AdManager.getInstance().findLoadedAd(adId);
                BaseKeyframe keyframe;
                // Only a HisavanaNativeLoader keyframe can be shown here; any other keyframe, or
                // no registry match, ends in a load error with code 11.
                if (adInfo != null && (keyframe = adInfo.keyframe) != null && keyframe instanceof HisavanaNativeLoader) {
                    HisavanaNativeLoader loader = (HisavanaNativeLoader) keyframe;
                    // The instanceof test also rejects a null view, since instanceof is false for
                    // null.
                    if (loader.adData != null && nativeView instanceof TNativeView) {
                        NativeAdHolder holder = loader.nativeAdHolder;
                        HisavanaShowListener showListener = new HisavanaShowListener(loader, dispatcher, adInfo);
                        // Replaces the load listener that refreshAd installed, so later show and
                        // click events go to fallbackCallback rather than tornetraCallback.
                        holder.core.listener = showListener;
                        NativeAdData adData = loader.adData;
                        if (adData != null && nativeView != null) {
                            // Inflating with a null root keeps the layout detached until addView
                            // below; the cast expects the root of layout_tornetra_ad2 to be a
                            // ConstraintLayout.
                            ViewGroup group = (ConstraintLayout) LayoutInflater.from(nativeView.getContext())
                                    .inflate(R.layout.layout_tornetra_ad2, null);
                            AppCompatImageView iconView = (AppCompatImageView) group.findViewById(R.id.native_ad_icon);
                            MediaView mediaView = (MediaView) group.findViewById(R.id.coverview);
                            AdChoicesView adChoicesView = (AdChoicesView) group.findViewById(R.id.ad_choice);
                            AdCloseView adCloseView = (AdCloseView) group.findViewById(R.id.tornetra_ad_close);
                            TextView titleView = (TextView) group.findViewById(R.id.native_ad_title);
                            TextView bodyView = (TextView) group.findViewById(R.id.native_ad_body);
                            Button callToActionButton = (Button) group.findViewById(R.id.call_to_action);
                            TextView ratingView = (TextView) group.findViewById(R.id.rating);
                            PsMarkView psMarkView = (PsMarkView) group.findViewById(R.id.ps_mark_view);
                            FrameLayout mediaContainer = nativeView.a;
                            if (mediaContainer != null) {
                                mediaContainer.removeAllViews();
                            }
                            // Clearing old children first keeps a repeated load from stacking a
                            // second ad layout inside the view.
                            nativeView.removeAllViews();
                            nativeView.addView(group);
                            nativeView.setIconView(iconView);
                            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                            nativeView.a = mediaView;
                            nativeView.e = scaleType;
                            nativeView.setAdChoiceView(adChoicesView);
                            nativeView.setAdCloseView(adCloseView);
                            nativeView.setPsMarkView(psMarkView);
                            titleView.setText(adData.headline);
                            bodyView.setText(adData.body);
                            callToActionButton.setText(adData.callToAction);
                            // The rating is always hidden in this layout, whatever the ad data
                            // holds.
                            ratingView.setVisibility(View.GONE);
                            // The title, icon, media, button, body, whole group, close view and
                            // mark view are all passed to registerView as the clickable views for
                            // this ad data.
                            ArrayList<View> clickableViews = new ArrayList<>();
                            clickableViews.add(titleView);
                            clickableViews.add(iconView);
                            clickableViews.add(mediaView);
                            clickableViews.add(callToActionButton);
                            clickableViews.add(bodyView);
                            clickableViews.add(group);
                            clickableViews.add(adCloseView);
                            clickableViews.add(psMarkView);
                            loader.nativeAdHolder.registerView(nativeView, clickableViews, adData);
                        }
                    } else {
                        // A loader without ad data, or a missing view, is reported as a show error
                        // with code 10.
                        dispatcher.dispatchShowFailed(adInfo, new AdError2(10));
                    }
                } else {
                    dispatcher.dispatchCheckLoadFailed(position, adapter.mediationConfig.getMediation(), new AdError2(11));
                }
            }
            // Stores null whenever showing was skipped or the registry lookup failed.
            setHiAdTask(adInfo);
        }

        @Override
        public void onAdLoadFailed() {
            setVisibility(View.GONE);
            if (getAdLoadListener() != null) {
                getAdLoadListener().onStatus(View.GONE, getItemId());
            }
            if (getAdLoadListenerNine() != null) {
                getAdLoadListenerNine().onItemClick(View.GONE, getItemId(), AdLayout.this);
            }
        }

        @Override
        public void onAdShowFailed(AdError2 error) {
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onClick() {
        }

        @Override
        public void onClose() {
        }
    };

    /**
     * Gets the show-phase events from the dispatcher built in onAdLoaded; only onAdShown and
     * onAdShowFailed change state.
     */
    public final AdListener2 fallbackCallback = new AdListener2() {

        @Override
        public void onClose() {
        }

        @Override
        public void onClick() {

        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onAdLoadFailed() {

        }

        @Override
        public void onAdShown() {
            // This is the first point at which the listeners learn that a Tornetra ad is visible.
            setVisibility(View.VISIBLE);
            if (getAdLoadListener() != null) {
                getAdLoadListener().onStatus(View.VISIBLE, getItemId());
            }
            if (getAdLoadListenerNine() != null) {
                getAdLoadListenerNine().onItemClick(View.VISIBLE, getItemId(), AdLayout.this);
            }
        }

        @Override
        public void onAdShowFailed(AdError2 error) {
            // Hides the whole layout, not only the Tornetra child, so the list item leaves no
            // empty slot.
            setVisibility(View.GONE);
            if (getAdLoadListener() != null) {
                getAdLoadListener().onStatus(View.GONE, getItemId());
            }
            if (getAdLoadListenerNine() != null) {
                getAdLoadListenerNine().onItemClick(View.GONE, getItemId(), AdLayout.this);
            }
        }
    };

    /**
     * Does nothing when the view is null. titleView, bodyView, callToActionButton and
     * ad_choices_container are used without null checks, while socialContextView and
     * sponsoredLabel are optional.
     */
    private static void fillFBNativeView(@Nullable FacebookAdView view, @NonNull com.facebook.ads.NativeAd nativeAd) {
        if (view == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Ad Choices icon
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(view.getContext(), nativeAd, view);
        // Clearing before inserting at index 0 keeps exactly one AdOptionsView after repeated
        // binds.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        view.titleView.setText(nativeAd.getAdvertiserName());
        view.bodyView.setText(nativeAd.getAdBodyText());
        if (view.socialContextView != null) {
            view.socialContextView.setText(nativeAd.getAdSocialContext());
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        view.callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        view.callToActionButton.setText(nativeAd.getAdCallToAction());
        if (view.sponsoredLabel != null) {
            view.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        }
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(view.titleView);
        clickableViews.add(view.callToActionButton);
        // Only the new layout includes the cv_arrow view, which is added to the clickable views.
        if (view.newAdLayout) {
            // New layout has an arrow view that is clickable too
            clickableViews.add(view.adView.findViewById(R.id.cv_arrow));
        }
        nativeAd.registerViewForInteraction(view.adView, view.mediaView, view.iconView, clickableViews);
    }

    /**
     * Claims the first cached task for itemId that is neither shown nor bound to a view.
     * Objects.equals means a null itemId matches only tasks whose taskId is null. The layout is
     * hidden and reports GONE before the search, so listeners always see GONE first and VISIBLE
     * only after a successful bind.
     */
    public void inflateAd(@Nullable String itemId) {
        hashCode();
        String viewId = UUID.randomUUID().toString();

        AnalyticsReporter.report(new Report.Builder().itemId(itemId)
                .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                .followTopics(BandwidthTracker.getDownloadSpeedText())
                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                .actionParam("ad_request")
                .progress("bind").action("inflate").build());
        // The tag is set before the search so that any task claimed by an earlier call now fails
        // the tag check in onAdReady.
        setTag(viewId);
        setVisibility(View.GONE);
        if (adLoadListener != null) {
            adLoadListener.onStatus(View.GONE, itemId);
        }
        if (adLoadListenerNine != null) {
            adLoadListenerNine.onItemClick(View.GONE, itemId, AdLayout.this);
        }
        task = null;
        AdManager adManager = AdManager.companion.getOrCreate();
        String from = this.from;
        // take the first cached task for this item that is neither shown nor bound to a view
        Iterator<AdTask> iterator = adManager.adCache.iterator();
        AdTask claimedTask = null;
        while (iterator.hasNext()) {
            AdTask candidate = iterator.next();
            if (Objects.equals(candidate.taskId, itemId) && !candidate.isShown && candidate.viewId == null) {
                claimedTask = candidate;
                break;
            }
        }
        if (claimedTask != null) {
            System.identityHashCode(claimedTask);
        }
        // No matching task: onAdReady(null) reports null_task and the layout stays GONE.
        if (claimedTask == null) {
            onAdReady(null);
        } else {
            // Stamping viewId right away stops other layouts from claiming this task, whether or
            // not its ad has loaded.
            claimedTask.viewId = viewId;
            if (claimedTask.result != null) {
                // Marked shown before binding, so even if onAdReady then falls back to Tornetra
                // the task is not claimed again.
                claimedTask.isShown = true;
                onAdReady(claimedTask);
                // Asks AdManager for a replacement with the same ad types, ids and source once the
                // cached ad has been used.
                adManager.requestAdIfNeeded(claimedTask.taskId, claimedTask.type1, claimedTask.adId1,
                        claimedTask.type2, claimedTask.adId2, from);
            } else {
                // bind later, once the ad has loaded
                claimedTask.listenerRef = new WeakReference<>(this);
            }
        }
    }

    /**
     * Fallback used by onAdReady; passing false means onPayload is not sent.
     */
    protected void refreshAdDefault() {
        refreshAd(false);
    }

    /**
     * force is true only on the forYouOffline path of loadAd, where onPayload is sent before
     * loading. Without loadTornetraAd or a Tornetra view, the layout is just hidden and reports
     * GONE.
     */
    public void refreshAd(boolean force) {
        if (force && adLoadListener != null) {
            adLoadListener.onPayload(itemId);
        }
        if (loadTornetraAd && tornetraAdView() != null) {
            // Through loadAd only forYou and forYouOffline reach this point; the other sources
            // reach it only when setLoadTornetraAd and setFrom are used directly. Any unmatched
            // source gets the empty position.
            if ("forYou".equals(from)) {
                adPosition = "hi_foryou_ad";
            } else if ("forYouOffline".equals(from)) {
                adPosition = "hi_foryou_offline_ad";
            } else if ("hotTopic".equals(from)) {
                adPosition = "hi_hotTopic_ad";
            } else if ("hotTribe".equals(from)) {
                adPosition = "hi_hotTribe_ad";
            } else if ("latestTopic".equals(from)) {
                adPosition = "hi_latestTopic_ad";
            } else if ("latestTribe".equals(from)) {
                adPosition = "hi_latestTribe_ad";
            } else {
                adPosition = "";
            }
            // Before the Tornetra SDK is initialized no request is made, and the layout is hidden.
            if (!TornetraAdapter.getInstance().isInitialized()) {
                setVisibility(View.GONE);
                if (getAdLoadListener() != null) {
                    getAdLoadListener().onStatus(View.GONE, itemId);
                }
                if (getAdLoadListenerNine() != null) {
                    getAdLoadListenerNine().onItemClick(View.GONE, itemId, AdLayout.this);
                }
                hashCode();
            } else {
                hashCode();
                TornetraAdapter adapter = TornetraAdapter.getInstance();
                Context context = BaseApp.getAppContext2();
                String position = adPosition;
                // Load results come back to tornetraCallback through this dispatcher.
                AdEventDispatcher dispatcher = new AdEventDispatcher(tornetraCallback);
                AdInfo adInfo;
                if (adapter.tryLoad(context, position, dispatcher)) {
                    adInfo = null;
                } else {
                    // Order matters: the AdInfo is registered so that onAdLoaded can find it by ad
                    // id, and the listener is attached before load() so no early event is missed.
                    HisavanaNativeLoader loader = new HisavanaNativeLoader(adapter);
                    adInfo = adapter.createEntry(position, loader);
                    ad.mediation.AdManager.getInstance().addAd(adInfo);
                    NativeAdHolder holder = loader.nativeAdHolder = new NativeAdHolder(adInfo.adId);
                    HisavanaLoadListener loadListener = new HisavanaLoadListener(loader, dispatcher, adInfo);
                    holder.core.listener = loadListener;
                    loader.nativeAdHolder.core.load();
                }
                // Overwritten on every attempt; it is null when tryLoad declined the
                // request.
                hiAdTask = adInfo;
            }
        } else {
            setVisibility(View.GONE);
            if (getAdLoadListener() != null) {
                getAdLoadListener().onStatus(View.GONE, getItemId());
            }
            if (getAdLoadListenerNine() != null) {
                getAdLoadListenerNine().onItemClick(View.GONE, getItemId(), AdLayout.this);
            }
        }
    }

    /**
     * Entry point. For example, "forYou" sets loadTornetraAd and uses the cache, falling back to
     * "hi_foryou_ad". "forYouOffline" skips the cache and calls refreshAd(true) with
     * "hi_foryou_offline_ad". "hotTopic" uses the cache only, and failures just hide the layout.
     */
    public final void loadAd(@Nullable String itemId, @Nullable String from) {
        this.itemId = itemId;
        this.from = from;
        boolean load = "forYou".equals(from) || "forYouOffline".equals(this.from);
        this.loadTornetraAd = load;
        this.adPosition = AdPositionMapper.getAdTypeName(from);
        if (!"forYouOffline".equals(from)) {
            inflateAd(itemId);
        } else {
            refreshAd(true);
        }
    }

    /**
     * Destroys the Facebook and Google ad objects of the current task, removes the task from the
     * cache, and asks for a new ad with the same types and ids. It then empties and hides the
     * Tornetra view. The task field and the view tag are left in place; the next inflateAd
     * replaces both.
     */
    public final void destroyAd() {
        hashCode();
        AdManager instance = AdManager.companion.getOrCreate();
        AdTask currentTask = task;
        if (currentTask != null && currentTask.result != null && currentTask.result.facebookAd != null) {
            NativeAdBase facebookAd = currentTask.result.facebookAd;
            facebookAd.destroy();
        }
        if (currentTask != null && currentTask.result != null && currentTask.result.googleAd != null) {
            currentTask.result.googleAd.destroy();
        }
        instance.adCache.remove(currentTask);
        Objects.toString(currentTask);
        if (currentTask != null) {
            // Uses requestAd, not requestAdIfNeeded as inflateAd does, and passes no source string.
            instance.requestAd(currentTask.taskId, currentTask.type1, currentTask.adId1, currentTask.type2, currentTask.adId2);
        }
        if (tornetraAdView() != null) {
            TNativeView nativeView = tornetraAdView();
            FrameLayout mediaContainer = nativeView.a;
            if (mediaContainer != null) {
                mediaContainer.removeAllViews();
            }
            nativeView.removeAllViews();
            tornetraAdView().setVisibility(View.GONE);
        }
        // update() is called only when a Tornetra request produced an AdInfo that carries a
        // keyframe.
        AdInfo hiTask = this.hiAdTask;
        if (hiTask != null && hiTask.keyframe != null) {
            BaseKeyframe baseKeyframe = hiTask.keyframe;
            if (baseKeyframe != null) {
                baseKeyframe.update();
            }
        }
    }

    public final MessageCallback getAdLoadListener() {
        return this.adLoadListener;
    }

    public final void setAdLoadListener(MessageCallback listener) {
        this.adLoadListener = listener;
    }

    public final NineTwoNineAdLayout.OnAdItemClickListener getAdLoadListenerNine() {
        return this.adLoadListenerNine;
    }

    public final void setAdLoadListenerNine(NineTwoNineAdLayout.OnAdItemClickListener listener) {
        this.adLoadListenerNine = listener;
    }


    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    /**
     * This String overload is separate from View.setId(int); it sets the item id used to match
     * cached tasks, not the view's id.
     */
    public final void setId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public final String getAdPosition() {
        return this.adPosition;
    }

    public final void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    @Nullable
    public final AdTask getTask() {
        return this.task;
    }

    /**
     * Setting a task directly skips the cache claim in inflateAd, so neither viewId nor isShown is
     * changed.
     */
    public final void setTask(@Nullable AdTask task) {
        this.task = task;
    }

    @Nullable
    public final AdInfo getHiAdTask() {
        return this.hiAdTask;
    }

    public final void setHiAdTask(@Nullable AdInfo hiAdTask) {
        this.hiAdTask = hiAdTask;
    }

    /**
     * Overrides the flag that loadAd derives from the source, which lets other sources take the
     * Tornetra path in refreshAd.
     */
    public final void setLoadTornetraAd(boolean loadTornetraAd) {
        this.loadTornetraAd = loadTornetraAd;
    }
}
