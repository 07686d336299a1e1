/*
 * Plays a live preview of an SXTemplate on a surface view sized to the template's width-to-height
 * ratio. The player is created on the first onResume and restarted on later resumes or when the
 * fragment is shown again. It is paused on stop or hide and stopped in onDestroy. Tapping the
 * surface toggles playback, and close pops the back stack. Next sends a "posts_preview" analytics
 * event, then requests write-storage permission, whose result is handled by
 * FragmentResultCallback.
 */
package com.news.publication.ui.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.task.ReportActions;

import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.android.play.core.assetpacks.x1_2;
import com.news.publication.databinding.PostFragmentRealtimePreviewBinding;
import com.quaveren.sxvideoengine.SXPlayerSurfaceView;
import com.quaveren.sxvideoengine.SXTemplate;
import com.quaveren.sxvideoengine.SXTemplatePlayer;
import com.quaveren.sxvideoengine.SXTemplateRender;
import com.galviza.britenex.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.action.FragmentResultCallback;
import app.ui.action.TemplatePlayerListener;

public final class RealtimePreviewFragment extends Fragment implements View.OnClickListener {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Supplies the output size used for sizing the surface, and is the template handed to the
     * surface's player.
     */
    public final SXTemplate template;
    public final x1_2 templateData;
    public PostFragmentRealtimePreviewBinding binding;
    /**
     * Stays null until onResume first calls setTemplate, and is set back to null in onDestroy.
     */
    public SXTemplatePlayer player;
    public boolean paused;

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    public RealtimePreviewFragment(x1_2 templateData, SXTemplate template) {
        this.template = template;
        this.templateData = templateData;
    }

    /**
     * For the fragment manager, which restores the preview when the activity is recreated;
     * TemplateEditActivity replaces that copy with a new preview before it has a view.
     */
    public RealtimePreviewFragment() {
        this(null, null);
    }

    public SXTemplateRender templateRender;
    public SXTemplate currentTemplate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new FragmentResultCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the binding by hand, checking each required child in turn and returning only when
        // all five are present.
        View root = inflater.inflate(R.layout.post_fragment_realtime_preview, container, false);
        int id = R.id.btn_next;
        AppCompatTextView btnNext = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
        if (btnNext != null) {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ((AppCompatImageView) ViewBindings.findChildViewById(root, id));
            if (ivClose != null) {
                id = R.id.surface_view;
                SXPlayerSurfaceView surface = ((SXPlayerSurfaceView) ViewBindings.findChildViewById(root, id));
                if (surface != null) {
                    id = R.id.temp_name;
                    AppCompatTextView tempName = ((AppCompatTextView) ViewBindings.findChildViewById(root, id));
                    if (tempName != null) {
                        id = R.id.top_bar;
                        RelativeLayout topBar = ((RelativeLayout) ViewBindings.findChildViewById(root, id));
                        if (topBar != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                            binding = new PostFragmentRealtimePreviewBinding(constraintLayout, btnNext,
                                    ivClose, surface, tempName, topBar);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // id still holds the last view looked up, so the message names the first missing view. For
        // example, a missing temp_name reports R.id.temp_name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tempName.setText(((TemplateItem) templateData.c).getName());
        // ratio is the output width divided by the output height, rounded HALF_UP to two places.
        // For 1080 by 1920, 0.5625 becomes 0.56.
        BigDecimal divisor = new BigDecimal(template.getOutputHeight());
        // Skips resizing when the output height is zero, since BigDecimal division by zero would
        // throw.
        if (!Objects.equals(divisor, BigDecimal.ZERO)) {
            double ratio = new BigDecimal(template.getOutputWidth()).
                    divide(divisor, 2, RoundingMode.HALF_UP).doubleValue();
            // Sizing waits until the root has been laid out, so its width and height are known.
            binding.getRoot().post(() -> {
            int autoWidth = binding.getRoot().getWidth();
            // The surface first fills the root width. With root width 1080 and ratio 0.56, the
            // height is 1080 / 0.56 = 1928.57, truncated to 1928.
            int autoHeight = (int) (autoWidth / ratio);
            // If that is taller than the root, the height is capped instead. With a root height of
            // 1800, the width becomes 1800 × 0.56 = 1008.
            if (autoHeight > binding.getRoot().getHeight()) {
                autoHeight = binding.getRoot().getHeight();
                double scaledWidth = autoHeight * ratio;
                if (Double.isNaN(scaledWidth)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Round to the nearest int, clamped to the int range
                if (scaledWidth > Integer.MAX_VALUE) {
                    autoWidth = Integer.MAX_VALUE;
                } else if (scaledWidth < Integer.MIN_VALUE) {
                    autoWidth = Integer.MIN_VALUE;
                } else {
                    autoWidth = (int) Math.round(scaledWidth);
                }
            }
            ViewGroup.LayoutParams layoutParams = binding.surfaceView.getLayoutParams();
            layoutParams.height = autoHeight;
            layoutParams.width = autoWidth;
            binding.surfaceView.setLayoutParams(layoutParams);
            });
        }
        // All three views route to onClick, which branches on the view id.
        binding.ivClose.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.surfaceView.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pauses when the fragment is hidden and restarts when it is shown, but only once onResume
        // has created the player.
        if (hidden) {
            if (player != null) {
                player.pause();
            }
        } else {
            if (player != null) {
                player.start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so no branch runs.
        Integer id = view != null ? view.getId() : null;
        if ((id != null && id == R.id.surface_view)) {
            // Toggles play and pause through the surface's own player rather than the player
            // field.
            if (binding.surfaceView.getPlayer().isPlaying()) {
                binding.surfaceView.getPlayer().pause();
            } else {
                binding.surfaceView.getPlayer().start();
            }
        } else if ((id != null && id == R.id.iv_close)) {
            getParentFragmentManager().popBackStack();
        } else if ((id != null && id == R.id.btn_next)) {
            // actionParam is the size of the list in templateData.e as a string, or "0" when that
            // list is null.
            Report.Builder builder = ReportActions.newActionBuilder("posts_preview")
                    .itemId(((TemplateItem) templateData.c).getId())
                    .refer((String) templateData.h);
            List items = (List) templateData.e;
            Report report = builder
                    .actionParam(String.valueOf((items == null ? new ArrayList() : items).size()))
                    .build();
            AnalyticsReporter.report(report);
            if (permissionLauncher != null) {
                // The grant or denial is delivered to the FragmentResultCallback registered in
                // onCreate.
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume binds the template to the surface and installs TemplatePlayerListener.
        // Later resumes reuse the existing player.
        if (player == null) {
            player = binding.surfaceView.setTemplate(template);
            binding.surfaceView.setPlayCallback(new TemplatePlayerListener(this));
            if (player != null) {
                player.start();
            }
        } else {
            if (player != null) {
                player.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only a player that is currently playing.
        if (player != null && player.isPlaying()) {
            if (player != null) {
                player.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Stops the player and clears the field, so a new instance would create a fresh player
            // in onResume.
            player.stop();
        }
        player = null;
        if (binding != null) {
            binding.surfaceView.getPlayer().stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the view hierarchy.
        viewCache.clear();
    }
}
