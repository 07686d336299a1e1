/*
 * Shows a three-column grid of coin entries together with a balance text, a refresh icon and a
 * help link, backed by a WalletViewModel and a PayChannelViewModel obtained through
 * createViewModelLazy. The view binding is inflated once per fragment instance, and each required
 * child view is checked. onViewCreated wires the list, the click listeners and six LiveData
 * observers, all bound to the view lifecycle. onReload reruns both loads, and onDestroy cancels
 * any animation still running on the refresh icon.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fentedex.news.football.activity.ActionClickListener;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.britenex.R;
import com.galviza.wallet.adapter.CoinListAdapter;
import com.galviza.wallet.databinding.FragmentCoinsBinding;
import com.galviza.wallet.viewmodel.PayChannelViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.wallet.callbacks.CoinsObserver;
import app.wallet.callbacks.CoinsStateObserver;

import wallet.click.SwitchClickListener;

import login3.TouristLogin;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * 选币界面
 */
@Route(path = "/wallet/CoinsFragment")
public final class CoinsFragment extends BaseFragment {

    /**
     * Static holder for an empty companion object.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getValue call. The store comes from CoinsStoreProvider and the factory
     * from CoinsViewModelFactoryProvider.INSTANCE, which wraps FwApp.application in a
     * WalletViewModel.Factory.
     */
    public final Lazy walletViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(WalletViewModel.class),
            new CoinsStoreProvider(this),
            CoinsViewModelFactoryProvider.INSTANCE);

    /**
     * The store comes from CoinsPayStoreProvider and the factory from CoinsPayActivityProvider;
     * onCreate forces creation early.
     */
    public final Lazy payChannelViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(PayChannelViewModel.class),
            new CoinsPayStoreProvider(this),
            new CoinsPayActivityProvider(this));

    /**
     * Built once per fragment instance and reused afterwards. The layout is inflated with no
     * parent, so the root's layout_ attributes are not applied until the view is attached.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentCoinsBinding>() {
        @Override
        public FragmentCoinsBinding invoke() {
            View view = CoinsFragment.this.getLayoutInflater()
                    .inflate(R.layout.fragment_coins, null, false);
            // id is moved forward before each lookup, so on failure it names the first missing
            // child. For example, if list is absent, anchor through helpCenter pass, id equals
            // R.id.list, and the exception names that resource.
            int id = R.id.anchor;
            View anchor = ViewBindings.findChildViewById(view, R.id.anchor);
            if (anchor != null) {
                id = R.id.balance;
                TextView balance = (TextView) ViewBindings.findChildViewById(view, R.id.balance);
                if (balance != null) {
                    id = R.id.biaoti_muba;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.biaoti_muba);
                    if (title != null) {
                        id = R.id.help_center;
                        TextView helpCenter = (TextView) ViewBindings.findChildViewById(view, R.id.help_center);
                        if (helpCenter != null) {
                            id = R.id.list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                            if (list != null) {
                                id = R.id.ll;
                                LinearLayoutCompat ll = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll);
                                if (ll != null) {
                                    id = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                    if (progress != null) {
                                        id = R.id.refresh;
                                        AppCompatImageView refresh = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.refresh);
                                        if (refresh != null) {
                                            id = R.id.tips;
                                            TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips);
                                            if (tips != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with any other root type fails here with
                                                // ClassCastException.
                                                return new FragmentCoinsBinding((ConstraintLayout) view, anchor,
                                                        balance, title, helpCenter, list, ll, progress, refresh, tips);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the message carries the resource name
            // of that id.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * Built once on first use; its CoinListCallback holds this fragment for item callbacks.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new Function0<CoinListAdapter>() {
        @Override
        public CoinListAdapter invoke() {
            return new CoinListAdapter(new CoinListResponseClickHandler(CoinsFragment.this));
        }
    });

    /**
     * The first call creates the ViewModel through the lazy delegate; later calls return the same
     * instance.
     */
    public final WalletViewModel getWalletViewModel() {
        return (WalletViewModel) walletViewModel$delegate.getValue();
    }

    /**
     * Calling this before onCreateView still inflates the layout, because the delegate does not
     * depend on the lifecycle.
     */
    public final FragmentCoinsBinding getBinding() {
        return (FragmentCoinsBinding) binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments;
        super.onCreate(bundle);
        // Both values are read and discarded; nothing in this class stores them.
        if (getArguments() != null && (arguments = getArguments()) != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // 提前创建支付渠道 ViewModel
        Objects.requireNonNull((PayChannelViewModel) payChannelViewModel$delegate.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        // Returns the cached root, so the same view object comes back each time onCreateView runs
        // for this instance.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any ViewPropertyAnimator animation still running on the refresh icon before the
        // fragment is torn down.
        getBinding().refresh.animate().cancel();
    }

    @Override
    public void onReload(View view) {
        // Restarts both loads: the coin list through WalletViewModel and the payment channels
        // through PayChannelViewModel.
        getWalletViewModel().initCoinsList();
        ((PayChannelViewModel) payChannelViewModel$delegate.getValue()).loadPayChannels();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerLoadService(getBinding().list);
        WalletViewModel walletViewModel = getWalletViewModel();
        FragmentCoinsBinding binding = getBinding();
        binding.list.setAdapter((CoinListAdapter) adapter$delegate.getValue());
        // Three columns per row; for example, seven coins lay out as rows of 3, 3 and 1.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The refresh click handler receives both the binding and this fragment.
        binding.refresh.setOnClickListener(new SwitchClickListener(binding, this));
        // The help link is hidden when isMoreApp returns true, but the click listener below is
        // attached in either case.
        if (TouristLogin.isMoreApp()) {
            binding.helpCenter.setVisibility(View.GONE);
        }
        binding.helpCenter.setOnClickListener(ActionClickListener.COINS_HELP);
        // The load starts before any observer is attached. LiveData hands its latest value to each
        // newly active observer, so a value set in between still arrives.
        walletViewModel.initCoinsList();
        // Every observer is bound to getViewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated without piling up. Each observer
        // class takes this fragment plus an index of 0, 1 or 2, and the index differs for each
        // LiveData.
        walletViewModel.billingResult.observe(
                getViewLifecycleOwner(),
                new CoinsStateObserver(this, 0));
        walletViewModel.altLoadingLiveData.observe(
                getViewLifecycleOwner(),
                new CoinsObserver(this, 0));
        walletViewModel.accountInfoLiveData.observe(
                getViewLifecycleOwner(),
                new CoinsStateObserver(this, 1));
        walletViewModel.coinsStateLiveData.observe(
                getViewLifecycleOwner(),
                new CoinsObserver(this, 1));
        walletViewModel.loadingLiveData.observe(
                getViewLifecycleOwner(),
                new CoinsStateObserver(this, 2));
        walletViewModel.coinsListLiveData.observe(
                getViewLifecycleOwner(),
                new CoinsObserver(this, 2));
    }

    /**
     * The marker argument is ignored; the constructor does nothing.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
