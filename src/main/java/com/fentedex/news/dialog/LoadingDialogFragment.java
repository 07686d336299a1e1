/*
 * Shows a loading dialog whose layout holds a text view and a LoadingDialogImage, and drives that
 * image with a repeating ValueAnimator. onViewCreated finds the image, keeps it in loadingImage,
 * builds an animator on the image if it has none and starts it if it is idle. onDestroyView tears
 * that animator down again. dismissSafely removes the fragment through a transaction and forwards
 * the dismissal to dismissListener, which onDismiss also notifies when the dialog itself closes.
 */
package com.fentedex.news.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;

import t1.LoadingAnimatorUpdateListener;
import t1.LoadingAnimatorListener;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Set in onViewCreated; it stays null before then, or when the layout has no header_img, and
     * in that case no animation runs.
     */
    public LoadingDialogImage loadingImage;

    /**
     * Emptied in onDestroyView together with the animator teardown.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Optional. It receives getDialog() from dismissSafely and the closing DialogInterface from
     * onDismiss.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Each link of the activity, fragment manager and transaction chain is null-checked, so with
     * no activity attached nothing is removed but the listener is still called. Any exception,
     * from commit or from the listener, is swallowed and the method returns quietly.
     */
    public final void dismissSafely() {
        FragmentManager supportFragmentManager;
        FragmentTransaction beginTransaction;
        FragmentTransaction remove;
        try {
            FragmentActivity activity = getActivity();
            if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null || (beginTransaction = supportFragmentManager.beginTransaction()) == null || (remove = beginTransaction.remove(this)) == null)) {
                remove.commit();
            }
            DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(getDialog());
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.more_loading_dialog_view, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        ValueAnimator valueAnimator;
        super.onDestroyView();
        LoadingDialogImage loadingDialogImage = this.loadingImage;
        // The animator lives on the image, not on the fragment. It is cancelled, stripped of its
        // listeners and dropped, so the next onViewCreated builds a fresh one.
        if (!(loadingDialogImage == null || (valueAnimator = loadingDialogImage.animator) == null)) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            loadingDialogImage.animator = null;
        }
        this.viewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.dialog_text);
        LoadingDialogImage loadingDialogImage = (LoadingDialogImage) view.findViewById(R.id.header_img);
        this.loadingImage = loadingDialogImage;
        if (loadingDialogImage != null) {
            // Create the endlessly repeating loading animation once per image.
            if (loadingDialogImage.animator == null) {
                // The value runs from 0 to 1100 in each 1100 ms cycle, and the ease-in-out
                // interpolator makes it change slowest near 0 and 1100.
                loadingDialogImage.animator = ValueAnimator.ofFloat(0.0f, 1100.0f);
                loadingDialogImage.animator.setDuration(1100L);
                loadingDialogImage.animator.setRepeatCount(-1);
                loadingDialogImage.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                ValueAnimator valueAnimator = loadingDialogImage.animator;
                valueAnimator.addUpdateListener(new LoadingAnimatorUpdateListener(loadingDialogImage));
                ValueAnimator valueAnimator2 = loadingDialogImage.animator;
                valueAnimator2.addListener(new LoadingAnimatorListener(loadingDialogImage));
            }
            // This guard keeps a view that is recreated while the image's animator still runs from
            // restarting it at 0.
            if (!loadingDialogImage.animator.isRunning()) {
                loadingDialogImage.animator.start();
            }
        }
    }
}
