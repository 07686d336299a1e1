/*
 * Shows a full-width dialog at the bottom of the screen that plays one gift animation from a URL
 * and then closes itself. onViewCreated shows the progress bar, attaches a player controller to
 * the VideoGiftView, and picks a path depending on whether the URL matches ".mp4" or ".svga". MP4
 * files are fetched through Glide and handed to VideoGiftRequestListener. SVGA files play in the
 * SVGA view and close after their length. Anything else is loaded into the SVGA view and closed
 * after three seconds. The fragment registers itself on the controller as both listeners; startAction hides
 * the progress bar and endAction dismisses the dialog. onDestroy detaches and releases the controller.
 */
package com.galviza.mall.fragment;

import view.scale.GlViewType;
import view.scale.ScaleType;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import player.alpha.PlayerView2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.mall.databinding.FragmentPreviewMp4Binding;
import com.galviza.britenex.R;

import app.newbie.ViewClickListener;

import g8.e_2;

import app.mall.car.DismissRunnable;
import app.mall.car.VideoGiftRequestListener;

import app.gameconfig.CodecSupport;

import kotlinx.coroutines.Dispatchers;

import playersetup.PlayerConfig;

import kotlin.Lazy;
import ps.g_2;
import ps.q_2;

import ts.k_2;

import app.util5.ScreenUtils;
import app.util5.StatusBarHelper;
import app.util5.StringValue;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Route(path = "/mall_func/Mp4PreviewFragment")
public final class Mp4PreviewFragment extends DialogFragment implements ai.IPlayerAction, ai.IMonitor {
    /**
     * Read from "ARG_URL" in onCreate. When it is null, onViewCreated loads nothing.
     */
    public String videoUrl;
    public final Lazy binding$delegate;
    /**
     * Passed to setVisibility, where 0 is View.VISIBLE.
     */
    public static final int DEFAULT_VALUE = 0;

    public Mp4PreviewFragment() {
        final class BindingProducer extends Lambda implements Function0 {
            @Override
            public FragmentPreviewMp4Binding invoke() {
                View root = Mp4PreviewFragment.this.getLayoutInflater().inflate(R.layout.fragment_preview_mp4, null, false);
                // The progress bar ID comes from com.facebook.login.R, so the layout's progress
                // bar must carry that ID resource.
                int viewId = com.facebook.login.R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
                if (progressBar != null) {
                    viewId = R.id.svga_view;
                    SvgaView svgaView = (SvgaView) ViewBindings.findChildViewById(root, viewId);
                    if (svgaView != null) {
                        viewId = R.id.video_gift_view;
                        VideoGiftView videoGiftView = (VideoGiftView) ViewBindings.findChildViewById(root, viewId);
                        if (videoGiftView != null) {
                            return new FragmentPreviewMp4Binding((FrameLayout) root, progressBar, svgaView, videoGiftView);
                        }
                    }
                }
                // viewId holds the last ID tried, so the message names the first missing child,
                // for example svga_view when the progress bar was found but the SVGA view was not.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
            }

            public BindingProducer() {
                super(0);
            }
        }
        binding$delegate = g_2.b(new BindingProducer());
    }

    @Override
    public void startAction() {
        // Work launched in this scope is tied to the fragment's lifecycle and is cancelled when
        // the fragment is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);

        // Hides the loading indicator on the main dispatcher.
        @ts.f_2(c = "com.galviza.mall.fragment.Mp4PreviewFragment$startAction$1", f = "Mp4PreviewFragment.kt", l = {}, m = "invokeSuspend")
        final class HideProgressTask extends k_2 implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object scope, Object completion) {
                // Builds a new task with the given completion and runs its body straight away with
                // the unit value.
                HideProgressTask task = new HideProgressTask((rs.d_2) completion);
                q_2 unit = q_2.a;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                e_2.s(result);
                View progressBar = Mp4PreviewFragment.this.getBinding().progressBar;
                // 8 is View.GONE, so the bar also stops taking up layout space.
                progressBar.setVisibility(8);
                return q_2.a;
            }

            public HideProgressTask(rs.d_2<? super HideProgressTask> completion) {
                super(2, (rs.d_2) completion);
            }

            @Override
            public final rs.d_2<q_2> create(Object value, rs.d_2<?> completion) {
                return (rs.d_2<q_2>) (rs.d_2) new HideProgressTask((rs.d_2) completion);
            }
        }
        it.g_2.f(lifecycleScope, Dispatchers.getMain(), null, new HideProgressTask(null), 2, null);
    }

    public final FragmentPreviewMp4Binding getBinding() {
        return (FragmentPreviewMp4Binding) binding$delegate.getValue();
    }

    @Override
    public void endAction() {
        // Allowing state loss lets the dismiss go through even after onSaveInstanceState, for
        // example when it comes from a delayed callback.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default dialog theme.
        setStyle(1, 0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoUrl = arguments.getString("ARG_URL");
            // "param2" is read and discarded.
            arguments.getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is detached from the gift view before it is released. Both steps are
        // skipped when onViewCreated had no context and so never created a controller.
        VideoGiftView giftView = getBinding().videoGiftView;
        PlayerView2 controller = giftView.binding;
        if (controller != null) {
            controller.detachFrom(giftView);
            controller.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for the width. The height is the screen minus the status bar:
                // with a 2400 px screen and an 80 px bar, that is 2320 px.
                window.setLayout(-1, ScreenUtils.getScreenHeight(getContext()) - StatusBarHelper.getStatusBarHeight(getContext()));
            }

            window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            window = dialog.getWindow();
            if (window != null) {
                // 80 is Gravity.BOTTOM, which anchors the shortened window to the bottom edge.
                window.setGravity(80);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPreviewMp4Binding binding = getBinding();
        ProgressBar progressBar = binding.progressBar;
        // Stays 0 and is later passed as DismissRunnable's second argument on the fallback path.
        int visibility = 0;
        progressBar.setVisibility(DEFAULT_VALUE);
        Context context = getContext();
        if (context != null) {
            VideoGiftView giftView = getBinding().videoGiftView;
            // PlayerConfig carries the context, the lifecycle owner and the host type into the
            // controller constructor below.
            PlayerConfig config = new PlayerConfig<>(context, this);
            config.hostType = GlViewType.GL_TEXTURE_VIEW;
            di.DefaultSystemPlayer playhelper2 = new di.DefaultSystemPlayer(context);
            PlayerController playerController = new PlayerController((Context) config.context, (LifecycleOwner) config.lifecycleOwner, (GlViewType) config.hostType, playhelper2);
            // Stored on the view so that onDestroy can find the controller again through the
            // binding.
            giftView.binding = playerController;
            // The fragment is the listener for both controller fields, through the ai interfaces
            // it implements.
            playerController.g = this;
            playerController.f = this;
            VideoGiftView attachedView = getBinding().videoGiftView;
            PlayerView2 controller = attachedView.binding;
            if (controller != null) {
                controller.attachTo(attachedView);
            }

        }

        String url = videoUrl;

        if (url != null) {
            String path;
            // Tested first, so a URL that matches both ".mp4" and ".svga" takes the MP4 path.
            boolean matches = ht.l_2.x(url, ".mp4", false, 2);
            if (matches) {
                boolean isEmpty;
                VideoGiftView giftView = binding.videoGiftView;
                path = videoUrl;
                // With an empty URL nothing is fetched and the progress bar stays visible.
                if (path == null || path.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                if (!isEmpty) {
                    // The URL is first adjusted for this device by CodecSupport. Glide then
                    // downloads it as a file and hands it to VideoGiftRequestListener, which plays
                    // it; preload means nothing is drawn into a target.
                    Glide.with(giftView).asFile().load(new StringValue(CodecSupport.instance.adjustUrlForDevice(path))).listener(new VideoGiftRequestListener(giftView)).preload();
                }
            } else {
                path = videoUrl;
                matches = ht.l_2.x(path, ".svga", false, 2);
                if (matches) {
                    // PlaybackProgressHandler gets the binding and this fragment so it can hide
                    // the bar and schedule the dismiss once loading ends.
                    binding.svgaView.loadUrl(videoUrl, new PlaybackProgressHandler(binding, this));
                } else {
                    // The SVGA view still tries to load the URL here without a result callback,
                    // and the dialog closes 3000 ms later whether or not anything played.
                    SvgaView svgaView = binding.svgaView;
                    svgaView.loadUrl(videoUrl, null);
                    // Close the preview after a fixed delay for other formats.
                    binding.svgaView.postDelayed(new DismissRunnable(this, visibility), 3000L);
                }
            }
        }

        binding.rootLayout.setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void monitor(boolean play, String glType, int id, int width, String msg) {
    }

    @Override
    public void onVideoSizeChanged(int actualWidth, int actualHeight, ScaleType scaleType) {
    }

    /**
     * Stores contentUrl under "ARG_URL", the key onCreate reads. arg2 goes under "param2", which
     * onCreate reads but does not keep.
     */
    public static final Mp4PreviewFragment newInstance(String contentUrl, String arg2) {
        Mp4PreviewFragment fragment = new Mp4PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_URL", contentUrl);

        bundle.putString("param2", arg2);

        fragment.setArguments(bundle);
        return fragment;
    }
}
