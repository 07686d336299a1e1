/*
 * Shows a title bar made of a back icon and a title text, configured through fragment arguments.
 * Factory.newInstance writes the title, an optional tint colour and a back-visibility flag into a
 * Bundle. onCreate reads them back into fields, and onViewCreated applies them to the views held
 * by the lazily built binding. The binding is created on the first getBinding call and reused
 * after that, so onCreateView and onViewCreated work on the same view tree.
 */
package com.galviza.ui_component.titleBar;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.FragmentTitleBarBinding;

import app.message.conversation.ConversationClickHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleBarFragment extends Fragment {

    /**
     * Built once, on first access, by inflating without a parent. If either child view is absent
     * it throws, naming the id that failed. id is moved on to the title id only after the back
     * view is found, so the message names whichever lookup failed first.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentTitleBarBinding>() {
        // Inflates the title bar layout and binds its back button and title views.
        @Override
        public FragmentTitleBarBinding invoke() {
            View view = TitleBarFragment.this.getLayoutInflater()
                    .inflate(com.galviza.britenex.R.layout.fragment_title_bar, null, false);
            int id = com.galviza.britenex.R.id.back;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.back);
            if (backView != null) {
                id = com.appsflyer.R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.title);
                if (titleView != null) {
                    return new FragmentTitleBarBinding((ConstraintLayout) view, backView, titleView);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    public String title;
    public int tintColor;
    public boolean showBack;

    public static final Factory Factory = new Factory(null);

    /**
     * showBack starts as true, so a fragment created without arguments still shows the back icon.
     * onCreate keeps that default when the key is missing.
     */
    public TitleBarFragment() {
        this.showBack = true;
    }

    public final FragmentTitleBarBinding getBinding() {
        return (FragmentTitleBarBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.title = arguments.getString("param1");
            // A missing key also reads as 0, which onViewCreated treats as "no tint".
            this.tintColor = arguments.getInt("param2");
            this.showBack = arguments.getBoolean("ARG_SHOW_BACK", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back clicks are handled by a ConversationClickHandler that is given this fragment.
        getBinding().back.setOnClickListener(new ConversationClickHandler(this));
        getBinding().title.setText(this.title);
        FragmentTitleBarBinding binding = getBinding();
        ImageView back = binding.back;
        back.setVisibility(this.showBack ? 0 : 8);
        int color = this.tintColor;
        // Only a non-zero colour replaces the back icon tint and the title colour, so a colour
        // whose int value is 0 is never applied here.
        if (color != 0) {
            ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(color));
            binding.title.setTextColor(this.tintColor);
        }
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        public final TitleBarFragment newInstance(String title, Integer tintColor, boolean showBack) {
            TitleBarFragment titleBarFragment = new TitleBarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", title);
            bundle.putBoolean("ARG_SHOW_BACK", showBack);
            // A null tintColor is stored as 0, the same value onViewCreated reads as "leave
            // colours alone".
            bundle.putInt("param2", tintColor == null ? 0 : tintColor.intValue());
            titleBarFragment.setArguments(bundle);
            return titleBarFragment;
        }
    }
}
