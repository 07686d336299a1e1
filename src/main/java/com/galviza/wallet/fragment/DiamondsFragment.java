/*
 * The wallet's diamonds tab: the diamonds balance and the list of diamonds-to-coins exchanges.
 * The WalletViewModel is the wallet activity's, shared with the other tabs. A listed exchange is
 * confirmed in a dialog (DiamondExchangeClickHandler); the exchange-all entry and the custom
 * button open the custom exchange dialog through setupExchange.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.databinding.FragmentDiamondsBinding;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.input.click.DispatchClickListener;
import app.wallet.callbacks.DiamondsObserver;
import app.wallet.callbacks.DiamondsStateObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ui.handlers.ViewClickHandler;

public final class DiamondsFragment extends BaseExchangeFragment {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy viewModelDelegate;
    public final Lazy bindingDelegate;
    public final Lazy adapterDelegate;

    public DiamondsFragment() {
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WalletViewModel.class),
                new RedDiamondsFragment$OwnerActivityProducer(this), RedDiamondsFragment$ViewModelFactoryProducer.INSTANCE);
        bindingDelegate = LazyKt.lazy(new Function0<FragmentDiamondsBinding>() {
            @Override
            public FragmentDiamondsBinding invoke() {
                return FragmentDiamondsBinding.inflate(getLayoutInflater());
            }
        });
        adapterDelegate = LazyKt.lazy(new Function0<DiamondsListAdapter>() {
            @Override
            public DiamondsListAdapter invoke() {
                // type 1: diamonds exchanged for coins
                return new DiamondsListAdapter(1, new DiamondExchangeClickHandler(DiamondsFragment.this));
            }
        });
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelDelegate.getValue();
    }

    public final FragmentDiamondsBinding getBinding() {
        return (FragmentDiamondsBinding) bindingDelegate.getValue();
    }

    /**
     * Opens the custom exchange dialog, starting at initialCount (0 opens it empty) and capped at
     * the diamonds balance; the amount chosen is exchanged for coins, reported under channel.
     */
    public final void setupExchange(long initialCount, final String channel) {
        UserAccount account = getViewModel().accountInfoLiveData.getValue();
        long balance = account == null ? 0L : account.getDiamondsBalance();
        showCustomExchangeDialog(initialCount, getViewModel().exchangeProduct, balance, false, amount -> {
            getViewModel().diamondsExchange(getViewModel().exchangeProduct, amount, channel);
            return Unit.INSTANCE;
        });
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
        getViewModel().initDiamondsList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentDiamondsBinding binding = getBinding();
        registerLoadService(binding.list);
        binding.refreshIcon.setOnClickListener(new DispatchClickListener(binding, this));
        binding.customExchange.setOnClickListener(new ViewClickHandler(this));
        binding.list.setAdapter((DiamondsListAdapter) adapterDelegate.getValue());
        WalletViewModel viewModel = getViewModel();
        viewModel.accountInfoLiveData.observe(getViewLifecycleOwner(), new DiamondsObserver(this, 0));
        viewModel.diamondsListLiveData.observe(getViewLifecycleOwner(), new DiamondsObserver(this, 1));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new DiamondsStateObserver(this, 0));
        viewModel.diamondsStateLiveData.observe(getViewLifecycleOwner(), new DiamondsStateObserver(this, 1));
        viewModel.initDiamondsList();
    }
}
