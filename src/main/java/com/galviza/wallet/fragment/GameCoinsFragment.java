/*
 * The wallet's game coins tab: the game coins balance and the list of coins-to-game-coins
 * exchanges (GameCoinsListJob through WalletViewModel.initGameCoinsList). When
 * TouristLogin.isMoreApp() is true and useAccountCenter is false it also shows the exchange panel
 * (coins to game coins, red diamonds to game coins) and the red diamonds price row. A listed
 * exchange is confirmed in a dialog (GameCoinExchangeClickHandler); the exchange-all entry and the
 * custom button open the custom exchange dialog through setupExchange.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.databinding.FragmentGameCoinsBinding;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.wallet.callbacks.GameCoinsClickListener;
import app.wallet.callbacks.GameCoinsObserver;
import app.wallet.callbacks.GameCoinsObserver2;
import app.wallet.callbacks.GameCoinsRefreshAction;
import app.storage.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import login3.TouristLogin;

public final class GameCoinsFragment extends BaseExchangeFragment {
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    public static final class Companion {
    }

    public final Lazy viewModelDelegate;
    public final Lazy bindingDelegate;
    public final Lazy adapterDelegate;

    public GameCoinsFragment() {
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WalletViewModel.class),
                new RedDiamondsFragment$OwnerActivityProducer(this), RedDiamondsFragment$ViewModelFactoryProducer.INSTANCE);
        bindingDelegate = LazyKt.lazy(new Function0<FragmentGameCoinsBinding>() {
            @Override
            public FragmentGameCoinsBinding invoke() {
                return FragmentGameCoinsBinding.inflate(getLayoutInflater());
            }
        });
        adapterDelegate = LazyKt.lazy(new Function0<DiamondsListAdapter>() {
            @Override
            public DiamondsListAdapter invoke() {
                // type 2: coins exchanged for game coins
                return new DiamondsListAdapter(2, new GameCoinExchangeClickHandler(GameCoinsFragment.this));
            }
        });
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelDelegate.getValue();
    }

    public final FragmentGameCoinsBinding getBinding() {
        return (FragmentGameCoinsBinding) bindingDelegate.getValue();
    }

    /**
     * Opens the custom exchange dialog for the coins-to-game-coins exchange, starting at
     * initialCount (0 opens it empty) and capped at the coins balance; the amount chosen is
     * exchanged, reported under channel.
     */
    public final void setupExchange(long initialCount, final String channel) {
        UserAccount account = getViewModel().accountInfoLiveData.getValue();
        long balance = account == null ? 0L : account.getCoinsBalance();
        showCustomExchangeDialog(initialCount, getViewModel().selectedExchangeLiveData.getValue(), balance, false, amount -> {
            getViewModel().gameCoinsExchange(getViewModel().selectedExchangeLiveData.getValue(), amount, channel);
            return Unit.INSTANCE;
        });
    }

    private boolean showsExchangePanel() {
        return TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().refreshIcon.animate().cancel();
    }

    @Override
    public void onReload(View v) {
        getViewModel().initGameCoinsList();
        if (showsExchangePanel()) {
            getViewModel().initRedDiaToGameCoinsList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentGameCoinsBinding binding = getBinding();
        registerLoadService(binding.list);
        binding.refreshIcon.setOnClickListener(v -> ImageLoader.throttle(binding, 1500L, new GameCoinsRefreshAction(this)));
        binding.customExchange.setOnClickListener(new GameCoinsClickListener(this, 0));
        binding.list.setAdapter((DiamondsListAdapter) adapterDelegate.getValue());
        int panelVisibility = showsExchangePanel() ? View.VISIBLE : View.GONE;
        binding.exchangePanel.getRoot().setVisibility(panelVisibility);
        binding.priceLayout.getRoot().setVisibility(View.GONE);
        WalletViewModel viewModel = getViewModel();
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver(this, 0));
        viewModel.altStateLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver(this, 1));
        viewModel.accountInfoLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver2(this, 0));
        viewModel.redDiamondsAltListLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver2(this, 1));
        viewModel.initGameCoinsList();
        if (showsExchangePanel()) {
            viewModel.selectedExchangeLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver2(this, 2));
            viewModel.redDiaToGameProductLiveData.observe(getViewLifecycleOwner(), new GameCoinsObserver(this, 2));
            viewModel.initRedDiaToGameCoinsList();
        }
    }
}
