/*
 * Bottom sheet showing lucky-pan history. A binding built by the initializer below supplies a
 * close icon, title and tips texts, and a ViewPager2. onViewCreated sends clicks on the close icon
 * to ClickDispatcher and fills the pager with a single HistoryFragment through FmPagerAdapter.
 * getScreenHeight reports seven tenths of the screen height to the base class.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pk.ClickDispatcher;

import com.galviza.func.lantaren.databinding.ValriLorDialogHisFragmentBinding;
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.FmPagerAdapter;
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import ps.g_2;

import app.util5.ScreenUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ValriLorHistoryDialogFragment extends BaseBottomSheetDialogFragment {
    public static final int initialTab = 0;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public final Lazy bindingLazy;

    public ValriLorHistoryDialogFragment() {
        // Inflates the layout and binds its child views, failing on any missing one
        final class BindingInitializer extends Lambda implements Function0 {
            /**
             * Reports missing views the same way as the customize page: if iv_close, tv_his_tips
             * and tv_title are found but vp2 is not, missingId already holds vp2 when the
             * exception is built.
             */
            @Override
            public Object invoke() {
                // Inflated with no parent and then cast to ConstraintLayout, so the layout's root
                // element must be one.
                View rootView = ValriLorHistoryDialogFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.lucky_pan_dialog_his_fragment, null, false);
                int missingId = com.galviza.britenex.R.id.iv_close;
                AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        com.galviza.britenex.R.id.iv_close);
                if (closeIcon != null) {
                    missingId = com.galviza.britenex.R.id.tv_his_tips;
                    TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView,
                            com.galviza.britenex.R.id.tv_his_tips);
                    if (tipsText != null) {
                        missingId = com.galviza.britenex.R.id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,
                                com.galviza.britenex.R.id.tv_title);
                        if (titleText != null) {
                            missingId = com.galviza.britenex.R.id.vp2;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView,
                                    com.galviza.britenex.R.id.vp2);
                            if (pager != null) {
                                return new ValriLorDialogHisFragmentBinding((ConstraintLayout) rootView, closeIcon,
                                        tipsText, titleText, pager);
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        bindingLazy = g_2.b(new BindingInitializer());
    }

    @Override
    public int getScreenHeight() {
        return (int) (ScreenUtils.getScreenHeight(requireContext()) * 0.7);
    }

    public final ValriLorDialogHisFragmentBinding getBinding() {
        return (ValriLorDialogHisFragmentBinding) bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().backIcon.setOnClickListener(new ClickDispatcher(this));

        ViewPager2 viewPager = getBinding().viewPager;
        FmPagerAdapter adapter = new FmPagerAdapter(this);
        // n0.a_2.e receives a one-element array, so the pager has exactly one page, and a new
        // HistoryFragment is created each time the view is created.
        adapter.setFragments(n0.a_2.e(new Fragment[]{new HistoryFragment()}));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }
}
