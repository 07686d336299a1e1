/*
 * Base screen made of a title bar over a container that hosts one fragment supplied by the
 * subclass. The view binding is built lazily on first use from activity_base_title. onCreate sets
 * the content, makes the status bar translucent and adds the title bar with the subclass's text.
 * It then places the subclass fragment into the container.
 */
package com.galviza.audiolive.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.databinding.ActivityBaseTitleBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import titlebar.TitleBarUtils;

import app.util5.StatusBarHelper;

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * The layout is inflated without a parent and both views are looked up by ID. i11 always holds
     * the last ID tried, so the thrown exception names the first view that is missing. The
     * title_bar view serves as both root and field of the holder binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<ActivityBaseTitleBinding>() {
        @Override
        public ActivityBaseTitleBinding invoke() {
            View inflate = getLayoutInflater().inflate(R.layout.activity_base_title, (ViewGroup) null, false);
            int i11 = R.id.container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i11);
            if (frameLayout != null) {
                i11 = R.id.title_bar;
                View findChildViewById = ViewBindings.findChildViewById(inflate, i11);
                if (findChildViewById != null) {
                    FrameLayout titleBar = (FrameLayout) findChildViewById;
                    return new ActivityBaseTitleBinding((ConstraintLayout) inflate, frameLayout, new LayoutTitleBarHolderBinding(titleBar, titleBar));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before the fragment transaction, because R.id.container has to be in
        // the window hierarchy for replace to find it.
        setContentView(((ActivityBaseTitleBinding) binding$delegate.getValue()).rootLayout);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarColor(this, -1, 0);
        TitleBarUtils.addTitleBarToActivity(this, 0, getTitleText(), null, 5);
        // getFragment is called on every onCreate, and replace swaps out any fragment already
        // there. commitAllowingStateLoss avoids a crash if state has already been saved, at the
        // cost of possibly losing this transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getFragment()).commitAllowingStateLoss();
    }

    public abstract Fragment getFragment();

    public abstract String getTitleText();
}
