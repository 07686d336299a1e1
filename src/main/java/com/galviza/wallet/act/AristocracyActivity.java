/*
 * Shows a two-page screen under a tab strip: page 0 is AristocracyParentFragment and page 1 is
 * VipFragment. The starting page comes from the "index" extra. The view binding, the view model
 * and the starting index are each built lazily by delegates set up in the constructor, so the
 * first getBinding call in onCreate is what inflates the layout. The view model's resultLiveData
 * is observed for the activity's lifecycle. A canceled result from a launched activity is reported
 * through the view model as a cancelled web payment.
 */
package com.galviza.wallet.act;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import com.galviza.wallet.databinding.ActivityAristocracyBinding;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.VipFragment;
import com.galviza.wallet.fragment.helper.FmPagerAdapter;
import com.galviza.wallet.viewmodel.AristocracyViewModel;

import app.util8.CommonUtils;

import ui.handlers.ViewClickHandler;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.user2.WalletClickListener;

import app.observer.ObserverDispatcher;

import app.util5.StatusBarHelper;

@Route(path = "/wallet/AristocracyActivity")
public final class AristocracyActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the ActivityAristocracyBinding that BindingInitializer builds on the first getValue;
     * later calls reuse the same instance.
     */
    public final Lazy binding$delegate;
    /**
     * Resolves AristocracyViewModel from this activity's ViewModelStore and calls
     * AristocracyViewModel.Factory only when the store has no instance yet, so the same view model
     * survives configuration changes.
     */
    public final Lazy viewModel$delegate;
    /**
     * Starting page index, read from the intent on first use and cached after that.
     */
    public final Lazy initialIndex$delegate;

    public AristocracyActivity() {
        // Inflates activity_aristocracy and checks the required children in a fixed order.
        // missingId always holds the id being checked, so the thrown NullPointerException names
        // the first absent view; for example, it names R.id.ctl when block_progress exists but the
        // tab layout does not.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = AristocracyActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_aristocracy, null, false);
                int missingId = R.id.block_progress;
                FrameLayout blockProgress = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.block_progress);
                if (blockProgress != null) {
                    missingId = R.id.ctl;
                    CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view,
                            R.id.ctl);
                    if (tabLayout != null) {
                        missingId = R.id.iv_back;
                        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.iv_back);
                        if (backImage != null) {
                            missingId = R.id.rl_title;
                            RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                    R.id.rl_title);
                            if (titleLayout != null) {
                                missingId = R.id.viewpager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                        R.id.viewpager);
                                if (viewPager != null) {
                                    return new ActivityAristocracyBinding((FrameLayout) view, blockProgress,
                                            tabLayout, backImage, titleLayout, viewPager);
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

        // Tab index from the "index" extra; 0 when it is not a number
        final class IndexInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // This value is used when the intent is null or has no "index" extra, since index
                // then stays null.
                int fallback = 0;
                Integer index;
                try {
                    Intent intent = AristocracyActivity.this.getIntent();
                    index = null;
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("index");
                        if (stringExtra != null) {
                            index = Integer.parseInt(stringExtra);
                        }
                    }
                } catch (Exception e) {
                    index = 0;
                }
                return index != null ? index.intValue() : fallback;
            }

            public IndexInitializer() {
                super(0);
            }
        }
        initialIndex$delegate = LazyKt.lazy(new IndexInitializer());

        // Runs only when ViewModelLazy has to create the view model. It reads getApplication,
        // which is set only once the activity is attached, so the view model must not be requested
        // from the constructor.
        final class FactoryInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Application application = AristocracyActivity.this.getApplication();
                return new AristocracyViewModel.Factory(application);
            }

            public FactoryInitializer() {
                super(0);
            }
        }
        FactoryInitializer factoryInitializer = new FactoryInitializer();
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AristocracyViewModel.class),
                new AristocracyViewModelStoreProvider(this), factoryInitializer);
    }

    public final ActivityAristocracyBinding getBinding() {
        return (ActivityAristocracyBinding)this.binding$delegate.getValue();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, and only that code triggers the report; the other report arguments
        // stay null. PayWebActivity holds this code until onPayResult replaces it with RESULT_OK.
        if (resultCode == 0) {
            ((AristocracyViewModel)this.viewModel$delegate.getValue()).reportSubscribeEvent(
                    "web_pay_result", null, "cancel", null, null, null);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call happens here and inflates the layout, so a missing required
        // view throws at this point.
        this.setContentView(this.getBinding().root);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#1e1e1e"), 0);
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.getStringExtra("param1");
        }
        ViewPager2 viewPager = this.getBinding().viewPager;
        FmPagerAdapter adapter = new FmPagerAdapter(this);
        // The fragment order here fixes the page positions that the titles below and the starting
        // index refer to.
        ArrayList list = CommonUtils.newArrayListOf(new Fragment[]{new AristocracyParentFragment(), new VipFragment()});
        // Clearing first means fmList holds exactly these two fragments when notifyDataSetChanged
        // and setAdapter run.
        adapter.fmList.clear();
        adapter.fmList.addAll(list);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        CustomTabLayout tabLayout = this.getBinding().tabLayout;
        ViewPager2 tabPager = this.getBinding().viewPager;
        String[] titles = new String[2];
        String aristocracyTitle = FwApp.appContext.getResources().getString(R.string.aristocracy);
        // A null title falls back to an empty string, so the titles array never holds a null.
        titles[0] = aristocracyTitle == null ? "" : aristocracyTitle;
        String vipTitle = FwApp.appContext.getResources().getString(R.string.tt_vip);
        titles[1] = vipTitle != null ? vipTitle : "";
        tabLayout.setupWithPager(tabPager, titles, true);
        // Jumps to the page without animation. ViewPager2 clamps the index to 0..1, so an extra
        // such as "5" opens the VIP page.
        this.getBinding().viewPager.setCurrentItem(((Number)this.initialIndex$delegate.getValue()).intValue(), false);
        // With swiping turned off, the page changes only through the tab strip or setCurrentItem.
        this.getBinding().viewPager.setUserInputEnabled(false);
        this.getBinding().backImage.setOnClickListener(new ViewClickHandler(this));
        this.getBinding().contentContainer.setOnClickListener(WalletClickListener.ARISTOCRACY);
        ((AristocracyViewModel)this.viewModel$delegate.getValue()).resultLiveData.observe(this,
                new ObserverDispatcher(this));
    }
}
