/*
 * Shows one photo in a dialog fragment. The layout and the photo URL are both resolved lazily: the
 * binding on the first getBinding, which onCreateView triggers, and the URL from the "photo_url"
 * argument on first read. onViewCreated then wires a click handler on photoImage and loads the URL
 * into avatarImage through GlideImageLoader.
 */
package com.galviza.audiolive.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import app.support.GlideImageLoader;

import com.fentedex.news.widget.ViewClickListener;
import com.galviza.audiolive.common.databinding.FragmentPhotoDisplayBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PhotoDisPlayDialogFragment extends DialogFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Inflates fragment_photo_display without a parent and requires iv_close and iv_image. i
     * tracks the id under lookup so that a missing view is named in the exception. Once built, the
     * same binding is returned for the fragment's lifetime.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            View view = PhotoDisPlayDialogFragment.this.getLayoutInflater()
                    .inflate(R.layout.fragment_photo_display, null, false);
            int i = R.id.iv_close;
            AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (closeView != null) {
                i = R.id.iv_image;
                CircleImageView imageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                if (imageView != null) {
                    return new FragmentPhotoDisplayBinding((ConstraintLayout) view, closeView, imageView);
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * Null when the fragment has no arguments bundle; a bundle without "photo_url" also gives
     * null.
     */
    public final Lazy photoUrl$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            Bundle arguments = PhotoDisPlayDialogFragment.this.getArguments();
            if (arguments != null) {
                return arguments.getString("photo_url");
            }
            return null;
        }
    });
    public static final int DEFAULT_VALUE = 0;

    public final FragmentPhotoDisplayBinding getBinding() {
        return (FragmentPhotoDisplayBinding) this.binding$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the lazily held root; on the first call this is where the layout is inflated.
        ConstraintLayout root = getBinding().rootLayout;
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache is emptied each time the view is torn down.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().photoImage.setOnClickListener(new ViewClickListener(this));
        // The URL is first read here, after the arguments are attached, and may be null.
        GlideImageLoader.loadImageIntoView(getBinding().avatarImage, (String) this.photoUrl$delegate.getValue());
    }
}
