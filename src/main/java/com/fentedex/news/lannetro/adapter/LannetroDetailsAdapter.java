/*
 * Plays videos in a pager that shows one item at a time. A PagerSnapHelper picks the snapped item,
 * and playSnappedVideo stops the old holder's player and starts the new one, or shows a confirm
 * dialog when the network rules forbid autoplay. currentView/currentTag (the playing item),
 * netStatus (the last seen network type) and dialogFragment (the dialog on screen) are shared with
 * the listener classes and NetStatusReceiver. onAttachedToRecyclerView must run first: it caches
 * the views, installs the scroll listener that drives playback and paging, and registers the
 * receiver.
 */
package com.fentedex.news.lannetro.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.widget.CommonDialogFragment;
import com.fentedex.news.App;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelvitix.plugin.webcontainer.utils.Tools;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.CallbackDispatcher;
import player.VideoPlayerController;
import popup.TouchInterceptor;
import app.util4.TimeUtils2;
import app.util9.PrefsCache;

public class LannetroDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Decides which single child counts as the current page. Both playSnappedVideo and the scroll
     * listener ask it through findSnapView.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * The view now treated as playing. It is replaced in playSnappedVideo before the network
     * check, so a dialog's Retry or Continue acts on the newly snapped item.
     */
    public View currentView;
    /**
     * Tag of currentView. When scrolling settles, the scroll listener compares it with the snapped
     * view's tag, so an item that stays snapped is not restarted.
     */
    public String currentTag;
    /**
     * Network type string from Tools.getNetStatus. null means no network, and "WIFI" and "MOBILE"
     * are the values compared. NetStatusReceiver overwrites it only after it has compared the old
     * and new values.
     */
    public String netStatus;
    public List<ListVideo> videoList;
    public CommonDialogFragment dialogFragment;
    public LannetroDetailsActivity activity;
    /**
     * Filled once per distinct holder in onBindViewHolder. Weak references let holders that
     * RecyclerView drops be collected.
     */
    public ArrayList<WeakReference<LannetroDetailsViewHolder>> viewHolders = new ArrayList<>();
    public NetStatusReceiver netReceiver;
    @Nullable
    public ActivityCallback callback;
    /**
     * Static, so after the user taps Continue once, later snapped items in any adapter instance
     * play on a non-Wi-Fi network for the rest of the process.
     */
    public static boolean allowNonWifiPlay = false;
    /**
     * Static flag set by AllowMobilePlayListener. NetStatusReceiver reads it to stop asking again
     * when Wi-Fi is lost.
     */
    public static boolean allowMobilePlay = false;

    public LannetroDetailsAdapter(ArrayList<ListVideo> videoList, LannetroDetailsActivity activity, ActivityCallback callback) {
        this.videoList = videoList;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Finds the holder for currentView through recyclerView, so it needs onAttachedToRecyclerView
     * to have run. It returns null when nothing is current or when the holder is not a
     * LannetroDetailsViewHolder, such as the loading footer.
     */
    @Nullable
    public final LannetroDetailsViewHolder getCurrentViewHolder() {
        if (currentView == null) return null;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(currentView);
        if (viewHolder instanceof LannetroDetailsViewHolder) return (LannetroDetailsViewHolder) viewHolder;
        return null;
    }

    /**
     * Works in three steps: tear down the previously current holder, make the snapped view
     * current, then either start it or show a dialog. Calling it again on the same snapped view,
     * as ContinuePlayListener does, resets that item and starts it from scratch.
     */
    public void playSnappedVideo(){
        View snappedView = snapHelper.findSnapView(layoutManager);
        if(snappedView == null) return;
        int position = layoutManager.getPosition(snappedView);
        // A view with no valid layout position is ignored, and the current item stays unchanged.
        if(position < 0) return;
        if(currentView != null){
            LannetroDetailsViewHolder holder = getCurrentViewHolder();
            if(holder != null){
                holder.reportProgress();
                // The buffering count is reported only for a player that reached its ready state,
                // so items that never loaded send nothing.
                if(holder.isReady){
                    AnalyticsReporter.reportExposureFull(null, holder.video.id, "1",
                            "lannetro_buffering_times", "lannetro_detail",
                            0L,  holder.rebufferCount + "");
                }
                // Zeroing playPosition means a return to this item starts from the beginning.
                holder.playPosition = 0;
                holder.pauseIcon.setVisibility(View.GONE);
                // rewind the previous video to its default position and stop it
                VideoPlayerController controller = holder.player;
                SimpleExoPlayer exoPlayer = controller.player;
                if (exoPlayer != null) {
                    exoPlayer.seekToDefaultPosition();
                    controller.releaseScreenLock();
                }
                holder.updateLoading();
                // The animator is cancelled and dropped, so the next visit builds a new one with
                // the 7-second start delay.
                if(holder.shareAnimator != null) {
                    holder.shareAnimator.cancel();
                    holder.shareAnimator = null;
                }
            }
        }
        currentView = snappedView;
        currentTag = (String)currentView.getTag();
        // With no network, the no-network dialog is shown instead. currentView has already been
        // updated, so Retry targets the new item.
        if(netStatus == null){
            showNonNetDialog();
            return;
        }
        // Autoplay is allowed when the preference is on (default true), when the user already
        // accepted non-Wi-Fi play, or on Wi-Fi. Example: preference false, flag false and
        // netStatus "MOBILE" give false, so the Continue/Pause dialog appears.
        boolean shouldPlay = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) || allowNonWifiPlay || "WIFI".equals(netStatus);
        if(shouldPlay){
            LannetroDetailsViewHolder holder = getCurrentViewHolder();
            if(holder != null){
                // Each new playback of the item counts rebuffering from zero, for the report sent
                // when the user leaves it.
                holder.rebufferCount = 0;
                AnalyticsReporter.reportExposure(holder.video.id, "1",
                        "03", "lannetro_detail");
                // Share-button pulse: scale goes 1 to 0.8 and back every 440 ms, repeating
                // forever, starting 7 s after play. The animator is created lazily per holder, and
                // isStarted keeps a running one from restarting.
                if(holder.shareAnimator == null){
                    holder.shareAnimator = ValueAnimator.ofFloat(1, 0.8f);
                    holder.shareAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    holder.shareAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    holder.shareAnimator.setDuration(220 * 2).setInterpolator(new AccelerateDecelerateInterpolator());
                    holder.shareAnimator.addListener(new ShareAnimatorListener(holder));
                    holder.shareAnimator.addUpdateListener(new ShareScaleListener(holder));
                    holder.shareAnimator.setStartDelay(7000);
                }
                if(!holder.shareAnimator.isStarted()) holder.shareAnimator.start();
                holder.updateLoading();
                holder.loadStartTime = System.currentTimeMillis();
                VideoPlayerController controller = holder.player;
                // Attaches this holder's player to its view before playback is switched on.
                holder.playerView.setPlayer(controller.player);
                SimpleExoPlayer exoPlayer = controller.player;
                if (exoPlayer != null) {
                    exoPlayer.seekToDefaultPosition();
                    exoPlayer.setPlayWhenReady(true);
                }
                // an idle player has to be prepared with its source again
                if (exoPlayer != null && controller.getPlaybackState() == Player.STATE_IDLE) {
                    exoPlayer.setMediaSource(controller.mediaSource, true);
                    exoPlayer.prepare();
                }
                Activity playerActivity = controller.activity;
                if (playerActivity != null) {
                    // Keeps the screen awake while this video plays. This is skipped when the
                    // controller has no activity.
                    playerActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

        }else{
            // Only one adapter dialog is kept on screen: any earlier one is dismissed before a new
            // one replaces it in dialogFragment.
            if(dialogFragment != null) dialogFragment.dismissAllowingStateLoss();
            LannetroDetailsViewHolder holder = getCurrentViewHolder();
            if(holder != null) holder.player.releaseScreenLock();

            String body = activity.getResources().getString(R.string.lannetro_non_wifi);
            String cancelLabel = activity.getResources().getString(R.string.lannetro_pause);
            String okLabel = activity.getResources().getString(R.string.lannetro_continue);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            CommonDialogFragment fragment = new CommonDialogFragment();
            Bundle args = new Bundle();
            args.putString("STRING_TITLE", null);
            args.putString("STRING_MSG", body);
            args.putString("STRING_OK", okLabel);
            // Continue sets allowNonWifiPlay and calls this method again. Pause only pauses the
            // current holder.
            args.putParcelable("ONOKCLICKLISTENER", new ContinuePlayListener(this));
            args.putString("STRING_CANCEL", cancelLabel);
            args.putParcelable("ONCANCELCLICKLISTENER", new PausePlayListener(this));
            // Touching outside does not close the dialog, so the user has to pick a button.
            args.putBoolean("canceledOnTouchOutside", false);
            args.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
            args.putParcelable("ONDISMISSLISTENER", new DismissListener(this));
            fragment.setArguments(args);
            fragment.show(fragmentManager, "change_language");
            dialogFragment = fragment;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the trailing loading item: null gives 0 and an empty list gives 1.
        // Example: 3 videos give 4, which is under 5, so more videos are requested.
        // TimeUtils2.isDoubleClick throttles the repeat calls that RecyclerView makes.
        int count = videoList == null ? 0 : videoList.size() + 1;
        if ((count < 5) && !TimeUtils2.isDoubleClick()) {
            if (callback != null) {
                ((LannetroDetailsActivity) ((CallbackDispatcher) callback).target).loadVideos(false);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the loading footer
        if (position == getItemCount() - 1) {
            // Type 1 makes onCreateViewHolder inflate the loading layout as
            // LannetroLoadingViewHolder.
            return 1;
        }
        return 0;
    }

    /**
     * Does nothing without a current item. Otherwise it pauses the item and replaces any open
     * dialog with the no-network one. Retry calls retryPlay on whichever holder is current at tap
     * time, and Cancel only closes the dialog.
     */
    public final void showNonNetDialog() {
        if (currentView == null) return;
        LannetroDetailsViewHolder holder = getCurrentViewHolder();
        if (holder != null) {
            holder.pauseVideo();
        }
        if (dialogFragment != null) dialogFragment.dismissAllowingStateLoss();
        String body = activity.getResources().getString(R.string.lannetro_non_net);
        String cancelLabel = activity.getResources().getString(R.string.cancel);
        String okLabel = activity.getResources().getString(R.string.retry);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("STRING_TITLE", null);
        args.putString("STRING_MSG", body);
        args.putString("STRING_OK", okLabel);
        args.putParcelable("ONOKCLICKLISTENER", new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
                // dialogFragment is read at click time. It holds this fragment, because the field
                // is set right after show.
                dialogFragment.dismissAllowingStateLoss();
                LannetroDetailsViewHolder current = getCurrentViewHolder();
                if (current != null) current.retryPlay();
            }
        });
        args.putString("STRING_CANCEL", cancelLabel);
        args.putParcelable("ONCANCELCLICKLISTENER", new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        args.putBoolean("canceledOnTouchOutside", false);
        args.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
        args.putParcelable("ONDISMISSLISTENER", new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
            }
        });
        fragment.setArguments(args);
        fragment.show(fragmentManager, "change_language");
        dialogFragment = fragment;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager must be set on the RecyclerView before the adapter is attached,
        // because snap lookups use the cached value.
        layoutManager = recyclerView.getLayoutManager();
        super.onAttachedToRecyclerView(this.recyclerView);
        // Seeds netStatus so the first playSnappedVideo and the first receiver broadcast have a
        // previous value to compare.
        netStatus = Tools.getNetStatus(activity);
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View snappedView = snapHelper.findSnapView(layoutManager);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(snappedView);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging runs before the same-item check, so settling near the end loads more
                    // even if the item did not change. Example: 20 slots and snapped position 16
                    // gives 16 > 15, so loadVideos is called; b is true when the snapped view is
                    // still the current one.
                    if ((childAdapterPosition > getItemCount() - 5) && callback != null && !TimeUtils2.isDoubleClick()) {
                        boolean b = snappedView == currentView;
                        ((LannetroDetailsActivity) ((CallbackDispatcher) callback).target).loadVideos(b);
                    }
                    // Same tag means the same item is still snapped, so playback and the tip are
                    // left alone.
                    if(TextUtils.equals((String) snappedView.getTag(), currentTag))return;
                    // the second tip is shown once, after the first one was seen
                    if (!PrefsCache.getNewsPrefs().getBoolean("lannetro_tip_1", true)
                            && PrefsCache.getNewsPrefs().getBoolean("lannetro_tip_2", true)) {
                        // The flag is cleared before the popup is built, so the tip is shown at
                        // most once even if showing it fails.
                        PrefsCache.getNewsPrefs().edit().putBoolean("lannetro_tip_2", false).apply();
                        View tipView = LayoutInflater.from(activity)
                                .inflate(R.layout.more_dialog_fragment_tip1, null, false);
                        TextView tipText = (TextView) tipView.findViewById(R.id.tvb);
                        int appState = App.appState;
                        tipText.setText(BaseApp.getInstance().getString(R.string.double_tap_like));
                        // The popup is stored on the activity, and the activity's TouchInterceptor
                        // handles touches on it.
                        activity.popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        activity.popupWindow.setTouchInterceptor(new TouchInterceptor(activity));
                        activity.popupWindow.showAtLocation(activity.recyclerView, Gravity.CENTER, 0, 0);
                    }
                    playSnappedVideo();
                }
            }
        });
        if(videoList != null && !videoList.isEmpty()){
            // Posted so playback starts after the first layout pass, when findSnapView can find a
            // child. It is skipped when there is no data yet.
            recyclerView.post(() -> playSnappedVideo());
        }
        // One receiver instance is reused, and it is registered for connectivity changes each time
        // the adapter attaches.
        if(netReceiver == null)netReceiver = new NetStatusReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(netReceiver, filter);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LannetroBaseViewHolder viewHolder = (LannetroBaseViewHolder)holder;
        viewHolder.bind(videoList, position);
        if(viewHolder instanceof LannetroDetailsViewHolder){
            boolean find = false;
            // Compares by identity, so a recycled holder that is bound again is not added twice.
            for (WeakReference<LannetroDetailsViewHolder> holderWeakReference : viewHolders) {
                if (holderWeakReference.get() == holder) {
                    find = true;
                    break;
                }
            }
            if(!find)viewHolders.add(new WeakReference<>((LannetroDetailsViewHolder)holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any non-zero type, only ever the footer's 1, gets the loading layout.
        if(viewType != 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_lannetro_loading, parent, false);
            return new LannetroLoadingViewHolder(activity, view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_lannetro, parent, false);
        return new LannetroDetailsViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        LannetroBaseViewHolder viewHolder = (LannetroBaseViewHolder)holder;
        if(payloads.isEmpty()){
            // An empty payload list falls back to the base class, which calls the full
            // two-argument bind. Otherwise the holder updates only what the payloads name.
            super.onBindViewHolder(viewHolder, position, payloads);
        }else{
            viewHolder.bindWithPayloads(videoList, position, payloads);
        }
    }

    /**
     * Handles each connectivity broadcast. No network shows the no-network dialog. A switch to
     * mobile shows the Wi-Fi-lost dialog, and Wi-Fi does nothing.
     */
    public class NetStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String current = Tools.getNetStatus(context);
            if(current == null){
                showNonNetDialog();
            }else if(TextUtils.equals(current, "MOBILE")){
                // Asks only on a WIFI to MOBILE change, with the autoplay preference off and
                // mobile play not yet allowed. Example: the previous value "WIFI" and the flag
                // false show the dialog, but a MOBILE to MOBILE broadcast does not.
                boolean shouldShow = !PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) && !allowMobilePlay && "WIFI".equals(netStatus) ;
                if(shouldShow && currentView != null){
                    LannetroDetailsViewHolder holder = getCurrentViewHolder();
                    if(holder != null) holder.pauseVideo();
                    if(dialogFragment != null) dialogFragment.dismissAllowingStateLoss();
                    String body = activity.getResources().getString(R.string.lannetro_wifi_disconnected);
                    String cancelLabel = activity.getResources().getString(R.string.lannetro_pause);
                    String okLabel = activity.getResources().getString(R.string.lannetro_continue);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    CommonDialogFragment fragment = new CommonDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("STRING_TITLE", null);
                    args.putString("STRING_MSG", body);
                    args.putString("STRING_OK", okLabel);
                    args.putParcelable("ONOKCLICKLISTENER", new AllowMobilePlayListener(LannetroDetailsAdapter.this));
                    args.putString("STRING_CANCEL", cancelLabel);
                    args.putParcelable("ONCANCELCLICKLISTENER", new WifiPauseListener(LannetroDetailsAdapter.this));
                    args.putBoolean("canceledOnTouchOutside", false);
                    args.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                    args.putParcelable("ONDISMISSLISTENER", new WifiDismissListener(LannetroDetailsAdapter.this));
                    fragment.setArguments(args);
                    fragment.show(fragmentManager, "change_language");
                    dialogFragment = fragment;
                }
            }else if(TextUtils.equals(current, "WIFI")){
            }
            // Updated last, so the checks above compare against the previous network type.
            netStatus = current;
        }
    }

    /**
     * Has no methods. getItemCount and the scroll listener cast the instance to CallbackDispatcher
     * to reach the activity.
     */
    public interface ActivityCallback {

    }
}
