/*
 * Displays the user's red diamonds balance and product list and lets the user exchange diamonds.
 * When TouristLogin.isMoreApp() is true and useAccountCenter is false, it also shows a
 * red-diamonds-to-game-coins section. The constructor only sets up lazies: a WalletViewModel built
 * by RedDiamondsFragment$ViewModelFactoryProducer in the store that
 * RedDiamondsFragment$OwnerActivityProducer returns, the view binding and a DiamondsListAdapter.
 * onViewCreated wires click listeners, section visibility and LiveData observers and then starts
 * loading. onReload repeats the loads, and exchange opens the custom exchange dialog and forwards
 * the chosen amount to the view model.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.wallet.callbacks.RedDiamondsAccountObserver;
import app.wallet.callbacks.RedDiamondsClickListener;
import app.wallet.callbacks.RedDiamondsStateObserver;

import app.input.click.DispatchClickListener;

import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.databinding.FragmentRedDiamondsBinding;
import com.galviza.wallet.databinding.BritenexReddiamondsToTokensLayoutBinding;
import com.galviza.wallet.viewmodel.WalletViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import login3.TouristLogin;

import app.user2.WalletClickListener;

public final class RedDiamondsFragment extends BaseExchangeFragment {

    public static final int DEFAULT_TYPE = 0;

    public final Lazy viewModel$delegate;
    public final Lazy binding$delegate;
    public final Lazy adapter$delegate;

    public RedDiamondsFragment() {
        final Function0 factoryProducer = RedDiamondsFragment$ViewModelFactoryProducer.INSTANCE;
        // The store comes from RedDiamondsFragment$OwnerActivityProducer rather than from this
        // fragment, and the view model is created only on the first getViewModel call.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WalletViewModel.class), new RedDiamondsFragment$OwnerActivityProducer(this),
                factoryProducer == null ? new RedDiamondsFragment$ActivityProducer(this) : factoryProducer);
        // Inflates fragment_red_diamonds on first use; required children are looked up in a fixed
        // order, and missingId always holds the id currently being looked up.
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentRedDiamondsBinding>() {
            @Override
            public FragmentRedDiamondsBinding invoke() {
                View view = RedDiamondsFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_red_diamonds, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId = com.galviza.britenex.R.id.anchor;
                View anchor = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.anchor);
                if (anchor != null) {
                    missingId = com.galviza.britenex.R.id.balance;
                    TextView balance = ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.balance);
                    if (balance != null) {
                        missingId = com.galviza.britenex.R.id.custom_exchange;
                        ProgressButton customExchange = ViewBindings.findChildViewById(view,
                                com.galviza.britenex.R.id.custom_exchange);
                        if (customExchange != null) {
                            missingId = com.galviza.britenex.R.id.exchange_all_layout;
                            View exchangeAllLayoutView = ViewBindings.findChildViewById(view,
                                    com.galviza.britenex.R.id.exchange_all_layout);
                            if (exchangeAllLayoutView != null) {
                                // The exchange_all_layout child is wrapped in its own binding so
                                // onViewCreated can show or hide its rootView as a unit.
                                BritenexReddiamondsToTokensLayoutBinding exchangeAllLayout =
                                        BritenexReddiamondsToTokensLayoutBinding.bind(exchangeAllLayoutView);
                                missingId = com.galviza.britenex.R.id.help_center;
                                TextView helpCenter = ViewBindings.findChildViewById(view,
                                        com.galviza.britenex.R.id.help_center);
                                if (helpCenter != null) {
                                    missingId = com.galviza.britenex.R.id.list;
                                    RecyclerView list = ViewBindings.findChildViewById(view,
                                            com.galviza.britenex.R.id.list);
                                    if (list != null) {
                                        missingId = com.galviza.britenex.R.id.ll;
                                        LinearLayoutCompat ll = ViewBindings.findChildViewById(view,
                                                com.galviza.britenex.R.id.ll);
                                        if (ll != null) {
                                            missingId = com.galviza.britenex.R.id.refresh;
                                            AppCompatImageView refresh = ViewBindings.findChildViewById(view,
                                                    com.galviza.britenex.R.id.refresh);
                                            if (refresh != null) {
                                                missingId = com.galviza.britenex.R.id.tips;
                                                TextView tips = ViewBindings.findChildViewById(view,
                                                        com.galviza.britenex.R.id.tips);
                                                if (tips != null) {
                                                    // This last lookup takes its id from
                                                    // com.appsflyer.R, while all earlier ones use
                                                    // com.galviza.britenex.R.
                                                    missingId = com.appsflyer.R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(view,
                                                            com.appsflyer.R.id.title);
                                                    if (title != null) {
                                                        // Reached only when all ten children are found; the
                                                        // root must be a ConstraintLayout or the cast
                                                        // throws.
                                                        return new FragmentRedDiamondsBinding((ConstraintLayout) view,
                                                                anchor, balance, customExchange, exchangeAllLayout,
                                                                helpCenter, list, ll, refresh, tips, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any absent child lands here; e.g. if balance and custom_exchange exist but
                // exchange_all_layout does not, missingId still holds exchange_all_layout and the
                // message names it.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
        this.adapter$delegate = LazyKt.lazy(new Function0<DiamondsListAdapter>() {
            @Override
            public final DiamondsListAdapter invoke() {
                // Row clicks are routed to an ExchangeClickAction bound to this fragment; the
                // adapter is first created when onViewCreated reads it.
                return new DiamondsListAdapter(3, new ExchangeClickAction(RedDiamondsFragment.this));
            }
        });
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel)this.viewModel$delegate.getValue();
    }

    public final FragmentRedDiamondsBinding getBinding() {
        return (FragmentRedDiamondsBinding)this.binding$delegate.getValue();
    }

    /**
     * Returns at once when the view model's redDiaToGameProductLiveData field is null. Otherwise
     * it opens BaseExchangeFragment's custom exchange dialog with the amount, the current red
     * diamonds product and the game coins balance, and on confirmation asks the view model to
     * exchange.
     */
    public final void exchange(final Long amount, final String extra) {
        if (getViewModel().redDiaToGameProductLiveData == null) {
            return;
        }
        final UserAccount userAccount = getViewModel().accountInfoLiveData.getValue();
        // With no account loaded the dialog gets a balance of 0; e.g. a null accountInfoLiveData
        // value yields 0L rather than a NullPointerException.
        final long gameCoinsBalance = (userAccount == null) ? 0L : userAccount.getGameCoinsBalance();
        this.showCustomExchangeDialog(amount, getViewModel().redDiamondsProductLiveData.getValue(), gameCoinsBalance, false, new Function1() {
            @Override
            public Object invoke(final Object o) {
                // The dialog reports the chosen amount as a Number, which is converted to long.
                // The product is read again at this point, so the value current at confirmation is
                // what is passed, not the one shown when the dialog opened.
                final long chosenAmount = ((Number)o).longValue();
                int defaultType = RedDiamondsFragment.DEFAULT_TYPE;
                getViewModel().redDiamondExchange(RedDiamondsFragment.this.getViewModel().redDiamondsProductLiveData.getValue(), chosenAmount, extra);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Returns the root inflated by the lazy binding, so repeated calls return the same view.
        return getBinding().rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running animation on the refresh icon; getBinding would inflate the layout
        // here if it had not been created yet.
        getBinding().refresh.animate().cancel();
    }

    @Override
    public void onReload(final View view) {
        // Requests the same data as onViewCreated, with the game coins list gated by the same
        // condition that shows its section.
        getViewModel().initRedDiamondsList();
        if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
            getViewModel().initRedDiaToGameCoinsList();
        }
    }
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerLoadService(getBinding().list);
        final FragmentRedDiamondsBinding binding = this.getBinding();
        // Taps on the refresh icon are handled by a DispatchClickListener that receives both the
        // binding and this fragment.
        binding.refresh.setOnClickListener(new DispatchClickListener(binding, this));
        binding.customExchange.setOnClickListener(new RedDiamondsClickListener(this, 0));
        // Reading the adapter delegate here triggers its lazy creation, which binds the row click
        // action to this fragment.
        binding.list.setAdapter((DiamondsListAdapter)this.adapter$delegate.getValue());
        if (TouristLogin.isMoreApp()) {
            // When isMoreApp() is true the help center link is hidden, though its click listener
            // is still attached below.
            binding.helpCenter.setVisibility(View.GONE);
        }
        binding.helpCenter.setOnClickListener(WalletClickListener.RED_DIAMONDS);
        // The exchange-all section is shown only when isMoreApp() is true and useAccountCenter is
        // false; the same test gates its observers and loading below and in onReload.
        if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
            binding.exchangeAllLayout.rootView.setVisibility(View.VISIBLE);
        }
        else {
            binding.exchangeAllLayout.rootView.setVisibility(View.GONE);
        }
        final WalletViewModel viewModel = getViewModel();
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and registered again each time the view is recreated.
        viewModel.accountInfoLiveData.observe(getViewLifecycleOwner(), new RedDiamondsAccountObserver(this, 0));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new RedDiamondsStateObserver(this, 0));
        viewModel.redDiamondsListLiveData.observe(getViewLifecycleOwner(), new RedDiamondsAccountObserver(this, 1));
        viewModel.redDiamondsStateLiveData.observe(getViewLifecycleOwner(), new RedDiamondsStateObserver(this, 1));
        // Loading starts only after the observers are registered, so the view is already listening
        // when results are posted.
        viewModel.initRedDiamondsList();
        if (TouristLogin.isMoreApp() && !TouristLogin.useAccountCenter) {
            // The product observers are added only in the configuration where the exchange-all
            // section is visible.
            viewModel.redDiamondsProductLiveData.observe(getViewLifecycleOwner(), new RedDiamondsAccountObserver(this, 2));
            viewModel.redDiaToGameProductLiveData.observe(getViewLifecycleOwner(), new RedDiamondsStateObserver(this, 2));
            viewModel.initRedDiaToGameCoinsList();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
