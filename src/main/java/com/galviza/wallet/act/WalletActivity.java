/*
 * Shows the wallet as four tabs (coins, red diamonds, diamonds and game coins), each backed by its
 * own fragment in a ViewPager2. The starting tab is the "index" extra passed through tabIndexMap.
 * The "accessKey" extra goes to WalletViewModel as exchangeSource and is also sent as the action
 * parameter of the report fired on each tab selection. The binding and the view model are created
 * lazily on first use, and the view model's loading LiveData is observed for the activity's
 * lifecycle.
 */
package com.galviza.wallet.act;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.FragmentsAdapter;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.wallet.databinding.ActivityWalletBinding;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.group.ClickAction;

import app.input.click.DispatchClickListener;

import app.util8.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.observer.ObserverDispatcher;

import app.callback3.ReportHelper;

import titlebar.TitleBarUtils;

import app.util5.StatusBarHelper;

@Route(path = "/wallet/WalletActivity")
public final class WalletActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Value of the "accessKey" extra, or null when it is absent. It is set in onCreate before the
     * tab listener is registered, so every tab report sees it.
     */
    public String accessKey;
    /**
     * Inflated on the first getBinding call and reused afterwards.
     */
    public final Lazy binding$delegate;
    /**
     * Resolved from this activity's ViewModelStore; WalletViewModel.Factory is called only when
     * the store has no instance yet.
     */
    public final Lazy viewModel$delegate;
    /** Maps the "index" extra to the tab position. */
    public final HashMap<Integer, Integer> tabIndexMap;

    public WalletActivity() {
        // Checks block_progress, details, tab_layout, title_bar and viewpager in that order, and
        // the exception names the first id not found.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = WalletActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_wallet, null, false);
                int missingId = R.id.block_progress;
                FrameLayout blockProgress = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.block_progress);
                if (blockProgress != null) {
                    missingId = R.id.details;
                    TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.details);
                    if (details != null) {
                        missingId = R.id.tab_layout;
                        CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view,
                                R.id.tab_layout);
                        if (tabLayout != null) {
                            missingId = R.id.title_bar;
                            View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar);
                            if (titleBarView != null) {
                                FrameLayout titleBarLayout = (FrameLayout) titleBarView;
                                LayoutTitleBarHolderBinding titleBarBinding =
                                        new LayoutTitleBarHolderBinding(titleBarLayout, titleBarLayout);
                                missingId = R.id.viewpager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                        R.id.viewpager);
                                if (viewPager != null) {
                                    return new ActivityWalletBinding((ConstraintLayout) view, blockProgress, details,
                                            tabLayout, titleBarBinding, viewPager);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInitializer());

        final class FactoryInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // getApplication returns the application only after the activity is attached,
                // which is why the factory is built lazily on first use of the view model.
                Application application = WalletActivity.this.getApplication();
                return new WalletViewModel.Factory(application);
            }

            public FactoryInitializer() {
                super(0);
            }
        }
        FactoryInitializer factoryInitializer = new FactoryInitializer();
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WalletViewModel.class),
                new WalletViewModelStoreProvider(this), factoryInitializer);

        // Maps extra value to page: 0 to 0 (coins), 1 to 2 (diamonds), 2 to 3 (game coins) and 3
        // to 1 (red diamonds), following the title order set in onCreate.
        Pair<Integer, Integer>[] pairs = new Pair[4];
        pairs[0] = new Pair<>(0, 0);
        pairs[1] = new Pair<>(1, 2);
        pairs[2] = new Pair<>(2, 3);
        pairs[3] = new Pair<>(3, 1);
        tabIndexMap = MapsKt.hashMapOf(pairs);
    }

    public final ActivityWalletBinding getBinding() {
        return (ActivityWalletBinding)this.binding$delegate.getValue();
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, and only then is a cancelled "web_pay_result" sent, with the other
        // arguments null.
        if (resultCode == 0) {
            this.getViewModel().sendEvent("web_pay_result", null, "cancel",
                    null, null, null);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        StatusBarHelper.setLightMode(this);
        // As an ARGB int, -1 is opaque white, which matches the light status bar mode set just
        // before.
        StatusBarHelper.setStatusBarColor(this, -1, 0);
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.getStringExtra("param1");
        }

        TitleBarUtils.addTitleBarToActivity(this, R.id.title_bar, this.getString(R.string.wallet), null,
                4);
        HashMap<Integer, Integer> indexMap = this.tabIndexMap;
        String indexExtra = this.getIntent().getStringExtra("index");
        Integer parsedIndex;
        int requestedIndex;
        // toIntOrNull returns null for text such as "abc", so a missing or non-numeric extra
        // becomes 0.
        if (indexExtra != null && (parsedIndex = StringsKt.toIntOrNull(indexExtra)) != null) {
            requestedIndex = parsedIndex;
        } else {
            requestedIndex = 0;
        }

        // A number with no entry, such as "7" or "-1", gets null from the map and falls back to
        // page 0.
        Integer mappedIndex = indexMap.get(requestedIndex);
        int currentItem = (mappedIndex == null ? Integer.valueOf(0) : mappedIndex).intValue();
        this.accessKey = this.getIntent().getStringExtra("accessKey");
        // The view model receives the raw extra, including null.
        this.getViewModel().exchangeSource = this.accessKey;
        // Titles and fragments share one order, and the page numbers in tabIndexMap refer to that
        // order.
        String[] titles = {this.getString(R.string.coins), this.getString(R.string.red_diamonds),
                this.getString(R.string.diamonds), this.getString(R.string.game_coins)};
        BaseFragment[] fragments = new BaseFragment[4];
        CoinsFragment coinsFragment = new CoinsFragment();
        Bundle coinsArgs = new Bundle();
        // Coins and game coins get explicit null param1 and param2 entries, while the two diamond
        // fragments get empty bundles.
        coinsArgs.putString("param1", null);
        coinsArgs.putString("param2", null);
        coinsFragment.setArguments(coinsArgs);
        fragments[0] = coinsFragment;
        RedDiamondsFragment redDiamondsFragment = new RedDiamondsFragment();
        redDiamondsFragment.setArguments(new Bundle());
        fragments[1] = redDiamondsFragment;
        DiamondsFragment diamondsFragment = new DiamondsFragment();
        diamondsFragment.setArguments(new Bundle());
        fragments[2] = diamondsFragment;
        GameCoinsFragment gameCoinsFragment = new GameCoinsFragment();
        Bundle gameCoinsArgs = new Bundle();
        gameCoinsArgs.putString("param1", null);
        gameCoinsArgs.putString("param2", null);
        gameCoinsFragment.setArguments(gameCoinsArgs);
        fragments[3] = gameCoinsFragment;
        ArrayList list = CommonUtils.newArrayListOf(fragments);
        ActivityWalletBinding binding = this.getBinding();
        // The listener is registered before setCurrentItem and setupWithPager, so any selection
        // those calls trigger already reaches onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.contentContainer.setOnClickListener(ClickAction.walletClick);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(supportFragmentManager, lifecycle, list);
        binding.viewPager.setAdapter(fragmentsAdapter);
        // The page is switched without animation before the tabs are linked, so the pager already
        // shows the mapped page when setupWithPager runs.
        binding.viewPager.setCurrentItem(currentItem, false);
        binding.tabLayout.setupWithPager(binding.viewPager, titles, true);
        binding.balanceText.setOnClickListener(new DispatchClickListener(binding, this));
        this.getViewModel().loadingLiveData.observe(this, new ObserverDispatcher(this));
        // RESULT_OK is set right away and stays in effect unless a later setResult replaces it.
        this.setResult(-1);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Position 0 reports "wallet_coin_page_show", 1 reports "wallet_diamond_page_show" and 2
        // reports "wallet_token_page_show". Any other position keeps the empty action, and the
        // report is still sent.
        String action = "";
        // A null tab sends no report.
        if (tab != null) {
            label56:
            {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        action = "wallet_coin_page_show";
                        break label56;
                    case 1:
                        action = "wallet_diamond_page_show";
                        break label56;
                }
                if (position == 2) {
                    action = "wallet_token_page_show";
                }
            }

            // accessKey is attached as the action parameter and can be null.
            ReportHelper.newReport(action).actionParam(this.accessKey).send();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
