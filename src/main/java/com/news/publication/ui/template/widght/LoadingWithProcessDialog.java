/*
 * Shows a modal loading dialog with a looping spinner and a text line that callers update with
 * progress. The view binding is built in onCreateView, and setProcessText, stopAnimation and
 * onResume all depend on it, throwing through Intrinsics while it is still unset. The spinner's
 * animator lives on the LoadingAnimationImage: onResume creates and starts it, while onPause and
 * dismissDialog cancel and discard it, so each resume starts a fresh one. Dismissal goes through a
 * fragment transaction; the optional onDismissListener is told once, by the framework's onDismiss
 * callback when a created dialog is removed, or else by dismissDialog itself.
 */
package com.news.publication.ui.template.widght;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.widget.LoadingAnimationImage;
import com.news.publication.databinding.PostDialogLoadingWithProcessBinding;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.ui.LoadingAnimationCancelListener;
import app.ui.LoadingAnimationUpdater;

public final class LoadingWithProcessDialog extends DialogFragment {
    /**
     * Optional callback notified once per dismissal, from onDismiss or, when no created dialog was
     * removed, from dismissDialog; when null, nobody is told.
     */
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * Assigned only in onCreateView; until then every method that reads it throws instead of
     * returning.
     */
    public PostDialogLoadingWithProcessBinding binding;
    public Map<Integer, View> cachedViews;

    public LoadingWithProcessDialog() {
        this.cachedViews = new LinkedHashMap();
    }

    /**
     * Stops the spinner first, then removes this fragment with a new transaction when an activity
     * is attached; with no activity nothing is removed but the listener still fires. Any exception
     * is swallowed, including one from stopAnimation when the binding is unset, and that also
     * skips the removal and listener steps after it.
     */
    public final void dismissDialog() {
        try {
            stopAnimation();
            FragmentActivity activity = getActivity();
            FragmentManager manager = null;
            if (activity != null) {
                manager = activity.getSupportFragmentManager();
            }
            boolean removed = false;
            if (manager != null) {
                FragmentTransaction remove;
                FragmentTransaction beginTransaction = manager.beginTransaction();
                if (beginTransaction != null && (remove = beginTransaction.remove(this)) != null) {
                    remove.commit();
                    removed = true;
                }
            }
            // getDialog() is null when the dialog was never created, so the listener can receive
            // null here.
            DialogInterface.OnDismissListener onDismissListener2 = this.onDismissListener;
            if (onDismissListener2 != null && (!removed || getDialog() == null)) {
                onDismissListener2.onDismiss(getDialog());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Valid only once the view exists; called before onCreateView, the unset binding makes this
     * throw.
     */
    public final void setProcessText(String str) {
        PostDialogLoadingWithProcessBinding postDialogLoadingWithProcessBinding = this.binding;
        if (postDialogLoadingWithProcessBinding != null) {
            postDialogLoadingWithProcessBinding.progressText.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    /**
     * The cancel listener is still attached when cancel() runs and is removed only afterwards;
     * clearing the field lets onResume build a new animator. With no animator present it returns
     * without change.
     */
    public final void stopAnimation() {
        PostDialogLoadingWithProcessBinding postDialogLoadingWithProcessBinding = this.binding;
        if (postDialogLoadingWithProcessBinding != null) {
            LoadingAnimationImage loadingAnimationImage = postDialogLoadingWithProcessBinding.loadingImage;
            ValueAnimator valueAnimator = loadingAnimationImage.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                loadingAnimationImage.animator.removeAllUpdateListeners();
                loadingAnimationImage.animator.removeAllListeners();
                loadingAnimationImage.animator = null;
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 and theme 0 keep the normal dialog style with the default theme.
        setStyle(0, 0);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        return onCreateDialog;
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With no parent passed, the root's XML layout parameters are not applied to any
        // container.
        View view = layoutInflater.inflate(R.layout.post_dialog_loading_with_process, null, false);
        // binds the child views by hand and reports the first one that is missing
        int missingId = R.id.loading_animator;
        LoadingAnimationImage loadingImage = (LoadingAnimationImage) ViewBindings.findChildViewById(view,
                R.id.loading_animator);
        if (loadingImage != null) {
            missingId = R.id.tv_process;
            AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_process);
            if (progressText != null) {
                // The layout's root must be a LinearLayout or this cast throws.
                LinearLayout root = (LinearLayout) view;
                this.binding = new PostDialogLoadingWithProcessBinding(root, loadingImage, progressText);
                Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onDismiss(@androidx.annotation.NonNull DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        DialogInterface.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        Intrinsics.stringPlus("LoadingWithProcessDialog onHiddenChanged=", z);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels and drops the animator so a paused dialog does not keep animating; onResume
        // rebuilds it.
        stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        PostDialogLoadingWithProcessBinding postDialogLoadingWithProcessBinding = this.binding;
        if (postDialogLoadingWithProcessBinding != null) {
            LoadingAnimationImage loadingAnimationImage = postDialogLoadingWithProcessBinding.loadingImage;
            // Builds the animator only when none exists, so resumes without a pause in between
            // reuse it, and the isRunning check avoids restarting one already in progress.
            if (loadingAnimationImage.animator == null) {
                // Runs from 0 to 1100 over 1100 ms and repeats forever, since -1 is
                // ValueAnimator.INFINITE; LoadingAnimationUpdater is called on every frame and
                // LoadingAnimationCancelListener is attached for cancel events.
                loadingAnimationImage.animator = ValueAnimator.ofFloat(0.0f, 1100.0f);
                loadingAnimationImage.animator.setDuration(1100L);
                loadingAnimationImage.animator.setRepeatCount(-1);
                loadingAnimationImage.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                loadingAnimationImage.animator.addUpdateListener(new LoadingAnimationUpdater(loadingAnimationImage));
                loadingAnimationImage.animator.addListener(new LoadingAnimationCancelListener(loadingAnimationImage));
            }
            if (loadingAnimationImage.animator.isRunning()) {
                return;
            }
            loadingAnimationImage.animator.start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog must exist by onStart; a null here fails the check.
        Intrinsics.checkNotNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();
        if (window != null) {
            // Replaces the window's default background with a transparent one so only the layout's
            // own drawing shows.
            window.setBackgroundDrawableResource(R.drawable.transparent);
        }
    }

    @Override
    public void showNow(@androidx.annotation.NonNull FragmentManager fragmentManager, @Nullable String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        // A destroyed manager cannot show fragments, so the call is dropped silently.
        if (fragmentManager.isDestroyed()) {
            return;
        }
        // The dialog may not exist yet here, in which case the null check skips the call; onStart
        // sets the same flag either way.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        super.showNow(fragmentManager, str);
    }
}
