package com.galviza.func.lantaren.ui.popwidget;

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

import com.galviza.func.lantaren.databinding.FragmentGiftRecordBinding;
import com.galviza.britenex.R;

import app.util8.CommonUtils;

import app.util5.ScreenUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom sheet that hosts a single-page ViewPager2 holding a GiftRecordListFragment. Its height is
 * limited to 80% of the screen through the getScreenHeight override that
 * BaseBottomSheetDialogFragment.onStart reads. The binding is inflated lazily on first access and
 * reused afterwards. The fragment's own arguments are forwarded to the list page, which is how
 * that page learns its room id.
 */
public final   class  GiftRecordFragment extends BaseBottomSheetDialogFragment {

    public Map<Integer, View> viewCache5 = new LinkedHashMap<>();

    public final Lazy binding$delegate;

    /**
     * For a 2000 px screen this gives (int)(1600.0) = 1600 for both the sheet and peek height. A
     * positive screen height never yields -2, so onStart always takes the fixed-height branch.
     */
    @Override
    public int getScreenHeight() {
        return (int) (ScreenUtils.getScreenHeight(requireContext()) * 0.8);
    }

    public GiftRecordFragment() {

        // The lazy holds the first binding for the fragment's lifetime, so every onCreateView
        // returns that same root.
        Lazy lazy = LazyKt.lazy(new FragmentBindingInitializer());
        this.binding$delegate = lazy;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintLayout rootLayout = ((FragmentGiftRecordBinding) this.binding$delegate.getValue()).rootLayout;
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The override further down clears only viewCache5, and both the base teardown and this
        // line reach it.
        viewCache5.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager2 viewPager2 = ((FragmentGiftRecordBinding) this.binding$delegate.getValue()).pager;
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(this);
        Fragment fragment = new GiftRecordListFragment();
        // Sharing the arguments passes ARG_ROOM_ID through to the list page.
        fragment.setArguments(getArguments());
        // With one fragment the pager has a single page.
        fmPagerAdapter.setFragments(CommonUtils.newArrayListOf(new Fragment[]{fragment}));
        viewPager2.setAdapter(fmPagerAdapter);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache5.clear();
    }

    private final class FragmentBindingInitializer extends Lambda implements Function0 {


        @Override
        public Object invoke()
    {
        // Inflated with no parent, so the root is returned detached and the fragment attaches it.
        View view = getLayoutInflater().inflate(R.layout.fragment_gift_record, (ViewGroup) null, false);
        // viewId always holds the id checked last. When a lookup fails, the exception names the
        // first missing view.
        int viewId = R.id.iv_close;
        AppCompatImageView iv_close = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (iv_close != null) {
            viewId = R.id.tv_title;
            TextView tv_title = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tv_title != null) {
                viewId = R.id.vp2;
                ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
                if (vp2 != null) {
                    return new FragmentGiftRecordBinding((ConstraintLayout)view, iv_close, tv_title, vp2);
                }
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

        public FragmentBindingInitializer() {
            super(0);
        }
    }

}
