/*
 * The mall: one MallSubFragment page per mall tab, a bag button that opens the backpack, and a
 * load state over the pages. The tabs come from MallViewModel; the pages are built when they
 * arrive (MallActivityObserver). A purchase that fails for lack of balance offers a recharge
 * (MallObserver). referPage is where the mall was opened from (the "from" extra), sent with the
 * mall's reports.
 */
package com.galviza.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.mall.databinding.ActivityMallBinding;
import com.galviza.ui_component.adapter.FragmentsAdapter;

import java.util.ArrayList;

import app.mall.MallActivityObserver;
import app.mall.MallObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import titlebar.TitleBarUtils;

import ui.handlers.ViewClickHandler;

public final class MallActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    public static final int INITIAL_TAB = 0;
    public static int mallDefaultTab = INITIAL_TAB;

    public String referPage;
    public LoadService<?> loadService;
    /** The tab pages, filled when the tabs arrive. */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final Lazy<FragmentsAdapter> pagerAdapter = LazyKt.lazy(() -> new FragmentsAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
    private ActivityMallBinding binding;
    private MallViewModel viewModel;

    public final ActivityMallBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        referPage = getIntent().getStringExtra("from");
        TitleBarUtils.addTitleBarToActivity(this, 0, null, null, 7);
        binding.viewPager.setAdapter(pagerAdapter.getValue());
        binding.bagButton.setOnClickListener(new ViewClickHandler(this));
        loadService = LoadSir.getDefault().register(binding.contentView, this);
        viewModel = new ViewModelProvider(this, new MallViewModel.Factory()).get(MallViewModel.class);
        viewModel.loading.observe(this, new MallActivityObserver(this, 0));
        viewModel.tabItems.observe(this, new MallActivityObserver(this, 1));
        viewModel.loadCallbackType.observe(this, new MallObserver(this, 0));
        viewModel.balanceUpdates.observe(this, new MallObserver(this, 1));
        viewModel.getTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The friend picker that FriendSearchLauncher opens returns its launch intent, which
        // carries the good's purchaseId, with the picked friend's userId added.
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            viewModel.send(data.getStringExtra("userId"), data.getStringExtra("purchaseId"));
        }
    }

    @Override
    public void onReload(View v) {
        viewModel.getTabs();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        binding.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
