/*
 * Shows a details screen with a title bar and four tabbed record lists, one ViewPager2 page per
 * tab, each page a RecordListFragment built with a different number. The view binding is created
 * lazily and first read in onCreate, which uses it for the content view, the pager and the tab
 * layout. The optional index extra is parsed as an integer and translated through tabPositions to
 * pick the page that opens first, falling back to the first page when it is missing, non-numeric
 * or unknown.
 */
package com.galviza.wallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.adapter.FragmentsAdapter;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.wallet.databinding.ActivityWalletDetailBinding;
import com.galviza.wallet.fragment.RecordListFragment;
import com.galviza.wallet.viewmodel.WalletDetailViewModel;

import app.util8.CommonUtils;
import app.util5.StatusBarHelper;
import kotlin.text.StringsKt;

import titlebar.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/wallet/WalletDetailActivity")
public final class WalletDetailActivity extends BaseActivity {
    /**
     * Holds the ActivityWalletDetailBinding; the first getValue() runs BindingInflater and every
     * later call returns that same binding.
     */
    public final Lazy binding;
    // Maps the requested "index" extra to the page position in the pager.
    public final HashMap<Integer, Integer> tabPositions;

    /**
     * Only sets up the lazy holders and the index table; no view is inflated until onCreate first
     * reads binding.
     */
    public WalletDetailActivity() {
        // Supplies WalletDetailViewModel.Factory built with param; DefaultViewModelFactoryGetter
        // is used only when INSTANCE is null.
        Function0 factoryProducer = ViewModelFactoryProvider.INSTANCE;
        if (factoryProducer == null) {
            factoryProducer = new DefaultViewModelFactoryGetter(this);
        }
        new ViewModelLazy(Reflection.getOrCreateKotlinClass(WalletDetailViewModel.class), new ViewModelStoreGetter(this), factoryProducer);
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ActivityWalletDetailBinding invoke() {
                // Inflated with no parent and attachToRoot false; the tree joins the window only
                // when onCreate passes the root to setContentView.
                View inflate = WalletDetailActivity.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.activity_wallet_detail, null, false);
                // i always holds the id being looked up, so the exception at the end names the
                // first required view that is missing.
                int i = com.galviza.britenex.R.id.tab_layout;
                CustomTabLayout customTabLayout = (CustomTabLayout) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.tab_layout);
                if (customTabLayout != null) {
                    i = com.galviza.britenex.R.id.title_bar;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.title_bar);
                    if (findChildViewById != null) {
                        FrameLayout frameLayout = (FrameLayout) findChildViewById;
                        // The title bar holder binding wraps the same FrameLayout as both its root
                        // and its inner view.
                        LayoutTitleBarHolderBinding layoutTitleBarHolderBinding = new LayoutTitleBarHolderBinding(frameLayout, frameLayout);
                        int i2 = com.galviza.britenex.R.id.viewpager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.viewpager);
                        if (viewPager2 != null) {
                            return new ActivityWalletDetailBinding((ConstraintLayout) inflate, customTabLayout, layoutTitleBarHolderBinding, viewPager2);
                        }
                        // Reached only when the pager is missing, so the error reports the
                        // viewpager id.
                        i = i2;
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding = LazyKt.lazy(new BindingInflater());
        // Index to page: 0 opens position 0, 1 opens 2, 2 opens 3, 3 opens 1.
        this.tabPositions = MapsKt.hashMapOf(new Pair(0, 0), new Pair(1, 2), new Pair(2, 3), new Pair(3, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First read of binding, so inflation happens here, after super.onCreate.
        setContentView(((ActivityWalletDetailBinding) this.binding.getValue()).getRoot());
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarColor(this, -1, 0);
        Intent intent = getIntent();
        String stringExtra = intent == null ? null : intent.getStringExtra("param1");
        TitleBarUtils.addTitleBarToActivity(this, 0, getString(com.galviza.britenex.R.string.details), null, 5);
        // Titles are listed in the same order as the fragments built below, position 0 to 3.
        String[] strArr = {getString(com.galviza.britenex.R.string.coins), getString(com.galviza.britenex.R.string.red_diamonds), getString(com.galviza.britenex.R.string.diamonds), getString(com.galviza.britenex.R.string.game_coins)};
        HashMap<Integer, Integer> hashMap = this.tabPositions;
        String stringExtra2 = getIntent().getStringExtra("index");
        // A missing or non-numeric index such as abc gives null, which is looked up as 0 and opens
        // position 0.
        Integer valueOf = stringExtra2 == null ? null : StringsKt.toIntOrNull(stringExtra2);
        Integer num = hashMap.get(Integer.valueOf(valueOf == null ? 0 : valueOf.intValue()));
        // An index with no entry, for example 7, also falls back to the first page.
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue();
        // Page order: position 0 newInstance(1), 1 newInstance(4), 2 newInstance(2), 3
        // newInstance(3).
        ArrayList newArrayListOf = CommonUtils.newArrayListOf(new RecordListFragment[]{RecordListFragment.newInstance(1), RecordListFragment.newInstance(4), RecordListFragment.newInstance(2), RecordListFragment.newInstance(3)});
        ActivityWalletDetailBinding activityWalletDetailBinding = (ActivityWalletDetailBinding) this.binding.getValue();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // Receives the activity's fragment manager and lifecycle together with the four fragments
        // in page order.
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(supportFragmentManager, lifecycle, newArrayListOf);
        ViewPager2 viewPager2 = activityWalletDetailBinding.viewpager;
        viewPager2.setAdapter(fragmentsAdapter);
        // smoothScroll is false, so the chosen page shows at once without a scroll animation;
        // index 1 lands on position 2, titled diamonds.
        viewPager2.setCurrentItem(intValue, false);
        // Links the tabs to the pager after the adapter and starting page are in place, passing
        // the four titles.
        activityWalletDetailBinding.tabLayout.setupWithPager(activityWalletDetailBinding.viewpager, strArr, true);
    }
}
