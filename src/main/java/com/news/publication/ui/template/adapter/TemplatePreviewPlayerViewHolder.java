/*
 * Drives one full-page template preview: a video player plus author details, a follow button, the
 * template name, the view count and the photo count. bindTemplate must run before any click or
 * follow action, because it sets data and playSource and wires the buttons through
 * PreviewClickListener and PreviewActionListener built around this holder. onFollowClick reports
 * the action, toggles the follow through the shared FollowManager (logging in first if needed) and
 * redraws the button from the result. The holder registers itself with BaseVideoView for both view
 * and control callbacks, most of which are empty or only pass a name to logEvent.
 */
package com.news.publication.ui.template.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.template.PlaySource;
import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.bumptech.glide.Glide;
import com.news.player.newplayer.BaseVideoView;
import com.news.publication.databinding.PostHolderViewTemplatePreviewPlayBinding;
import com.galviza.britenex.R;

import follow.FollowLoginCallback;
import app.follow.FollowManager;

import java.lang.ref.WeakReference;

import media.CountFormatter;

import preview.PreviewActionListener;
import preview.PreviewClickListener;
import preview.PreviewPageListener;

import app.regex.StringUtils;

public final class TemplatePreviewPlayerViewHolder extends RecyclerView.ViewHolder implements BaseVideoView.VideoViewListener, BaseVideoView.ControlListener {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Handed to the player as a weak reference and as a lifecycle, and used to format the
     * photo-count string.
     */
    public final AppCompatActivity activity;
    public final PreviewPageListener startMakingListener;
    public final PostHolderViewTemplatePreviewPlayBinding binding;
    public final BaseVideoView playerView;
    public TemplateItem data;
    /**
     * Set only when bindTemplate finds a non-blank play URL; onFollowClick reads it, so it needs a
     * bound holder.
     */
    public PlaySource playSource;

    public TemplatePreviewPlayerViewHolder(AppCompatActivity mActivity, PostHolderViewTemplatePreviewPlayBinding viewBinding, PreviewPageListener listener) {
        super(viewBinding.getRoot());
        this.activity = mActivity;
        binding = viewBinding;
        startMakingListener = listener;
        playerView = viewBinding.playerView;
        playerView.setListener(this);
        // The control view may be absent. When present, it is kept on screen with its back button
        // hidden.
        if (playerView.getPlayerView().getPlayControlView() != null) {
            playerView.getPlayerView().getPlayControlView().setDontHide(Boolean.TRUE);
            playerView.getPlayerView().getPlayControlView().setControlBackVisibility(View.GONE);
            playerView.getPlayerView().showControlView();
        }
    }

    void bindTemplate(@NonNull TemplateItem item) {
        data = item;
        // A missing play source or a blank URL returns after data is already updated. No buttons
        // are rewired and nothing plays; the player and author views are hidden and the texts
        // show this item.
        if ((data.getPlaySource() == null) || StringUtils.isBlank(data.getPlaySource().getPlayUrl())) {
            Log.e("jdoe","template play video url is null" );
            playSource = null;
            // A cleared URL makes startPlayback return, so the previous template's video can't play.
            playerView.setVideoUrl(null);
            binding.ivUserLogo.setVisibility(View.GONE);
            binding.tvUserName.setVisibility(View.GONE);
            binding.btFollow.setVisibility(View.GONE);
            binding.tvViewNum.setVisibility(View.GONE);
            binding.tempName.setText(data.getName());
            binding.tvPhotoNum.setText(activity.getString(R.string.post_n_photos, data.getMaxPhotos()));
            playerView.setVisibility(View.GONE);
            return;
        }
        playSource = data.getPlaySource();
        binding.btBack.setOnClickListener(new PreviewClickListener(this,0));
        binding.startMaking.setOnClickListener(new PreviewActionListener(this, 0));
        // updateFollowButton replaces this listener whenever the author is present and can be
        // followed, so this one remains only on a hidden button.
        binding.btFollow.setOnClickListener(new PreviewClickListener(this,1));

        // A null or blank author id hides the avatar, the name and the follow button together.
        if (playSource.getAuthorId() == null || StringUtils.isBlank(playSource.getAuthorId())) {
            binding.ivUserLogo.setVisibility(View.GONE);
            binding.tvUserName.setVisibility(View.GONE);
            binding.btFollow.setVisibility(View.GONE);
        } else {
            // Glide shows the default avatar both when loading fails and when the logo URL is
            // null.
            Glide.with(itemView.getContext())
                    .load(playSource.getAuthorLogo())
                    .error(R.drawable.ic_avatar_default)
                    .fallback(R.drawable.ic_avatar_default)
                    .into(binding.ivUserLogo);
            binding.ivUserLogo.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(playSource.getAuthorName());
            binding.tvUserName.setVisibility(View.VISIBLE);
            if (playSource.getCanFollow()) {
                updateFollowButton(playSource.isFollow());
            } else {
                binding.btFollow.setVisibility(View.GONE);
            }
        }

        if (data.getViewNum() > 0) {
            binding.tvViewNum.setText(CountFormatter.formatCount(data.getViewNum()));
            binding.tvViewNum.setVisibility(View.VISIBLE);
        } else {
            binding.tvViewNum.setVisibility(View.GONE);
        }

        binding.tempName.setText(data.getName());

        // getMaxPhotos() is substituted into post_n_photos; for example, 3 fills the string's
        // number slot with 3.
        binding.tvPhotoNum.setText(activity.getString(R.string.post_n_photos, data.getMaxPhotos()));
        playerView.setVisibility(View.VISIBLE);
        playerView.setNeverShowPlayingHintView(Boolean.TRUE);

        // Clearing the preview image and background stops a reused holder from showing the
        // previous template's picture.
        playerView.getPreview().setImageBitmap(null);
        playerView.getPreview().setBackground(null);

        playerView.setHintControlVisibility(View.GONE);
        playerView.setEventListener(this);
        playerView.setActivity(new WeakReference<>(activity));
        playerView.setLifecycle(activity.getLifecycle());

        // Starts playback on every successful bind, using the play source's id and URL with the
        // template_video tag.
        playerView.play(playSource.getId(), false, playSource.getPlayUrl(), "template_video", Boolean.FALSE);
    }

    /**
     * Restyles the button for the given state, always makes it visible and rewires its click to
     * PreviewActionListener with code 1, so a caller that wants it hidden must hide it afterwards.
     */
    public final void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            binding.btFollow.setText(itemView.getResources().getString(R.string.following));
            binding.btFollow.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black_60));
            binding.btFollow.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.bg_template_play_following,null));
        } else {
            binding.btFollow.setText(itemView.getResources().getString(R.string.plus_sign_follow));
            binding.btFollow.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.watermelon));
            binding.btFollow.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.bg_template_play_follow,null));
        }
        binding.btFollow.setVisibility(View.VISIBLE);
        binding.btFollow.setOnClickListener(new PreviewActionListener(this, 1));
    }

    public final void onFollowClick() {
        // This local FollowLabelData shadows the data field; this.data below still means the
        // template item.
        FollowLabelData data = new FollowLabelData();
        data.id = (playSource.getAuthorId());
        data.isFollowed = playSource.isFollow();
        data.name = playSource.getAuthorName();
        data.displayName = playSource.getAuthorName();
        data.logo = playSource.getAuthorLogo();
        data.followType = "User";

        // The action comes from the state before the toggle: not followed reports follow, and
        // followed reports unfollow. The report is sent before the id check or the toggle result
        // is known.
        Report.Builder report = new Report.Builder()
                .itemId(this.data.getId())
                .actionParam("User")
                .action(!data.isFollowed ? "follow" : "unfollow")
                .refer("preview_template")
                .sourceType("2")
                .sourceType("2");
        AnalyticsReporter.report(report.build());

        // Create the shared follow manager on first use
        if (FollowManager.instance == null) {
            // The second null check inside the lock keeps two threads from each creating a
            // manager.
            synchronized (FollowManager.class) {
                if (FollowManager.instance == null) {
                    FollowManager.instance = new FollowManager();
                }
            }
        }
        FollowManager manager = FollowManager.instance;
        // On success the new state is stored in playSource before the redraw, so the next click
        // reports and toggles from it; failures are only printed.
        FollowManager.FollowListener followListener = new FollowManager.FollowListener() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                playSource.setFollow(isFollowed);
                updateFollowButton(playSource.isFollow());
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        };
        // followType is always User here, so only an empty author id leads to the params err
        // failure, which changes nothing on screen.
        if (!TextUtils.isEmpty(data.id) && !TextUtils.isEmpty(data.followType)) {
            if (AccountHelper.getInstance().getAccount() != null) {
                manager.toggleFollow(data, followListener);
            } else {
                // Follow once the user has logged in
                AutoLoginHelper.autoLogin(new FollowLoginCallback(manager, data, followListener));
            }
        } else {
            followListener.onFailure(new RuntimeException("params err"));
        }
    }

    /**
     * Takes an event name but only reads the template name, so the callbacks below that call it
     * change no state; data must already be set by a bind.
     */
    public final void logEvent(String event) {
        data.getName();
    }

    /**
     * Playback callbacks from BaseVideoView; none of them alters this holder's views or fields.
     */
    @Override
    public void onPlayStateChanged(boolean playing) {
        logEvent("onStartPlay");
    }

    @Override
    public void onPrepare() {
        logEvent("onStartClick");


    }

    @Override
    public void onRetry() {
        logEvent("onRetry");
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayerError(int cmd) {

    }


    @Override
    public void onCompletion(boolean autoComplete, Report.Builder reportBuilder) {

    }

    @Override
    public void onReport(Report.Builder builder) {

    }

    @Override
    public void onReportWithDuration(Report.Builder reportBuilder, long duration) {
        logEvent("onPlayError " + duration);
    }

    @Override
    public void onSeek(long id, boolean autoComplete) {
    }

    @Override
    public void onProgress(long duration) {
    }

    @Override
    public void onSizeChanged2(int with, int height, boolean isPortrait) {
        logEvent("onVideoSizeChanged");
    }

    @Override
    public void onPlayFinished(boolean isLoaded, long duration, @Nullable String reason) {
        logEvent("onVideoLoad " + duration);
    }

    @Override
    public void onProgressChanged(long currentPosition, long duration, long playbackPosition) {
    }

    @Override
    public void onProgressUpdate(boolean canChange, long currentPosition, long duration, long playbackPosition) {

    }

    @Override
    public void onReplay() {

    }

    /**
     * Empty like the other overridden callbacks, so this holder frees nothing of its own here.
     */
    @Override
    public void release() {

    }
}
