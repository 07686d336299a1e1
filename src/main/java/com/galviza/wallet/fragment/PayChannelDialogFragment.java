/*
 * Shows a bottom sheet listing the payment channels for one product. newInstance packs the product
 * and type into arguments, onCreate reads them back, and onCreateView inflates the layout into
 * binding. onViewCreated logs a show event, wraps the list in a LoadSir service with this fragment
 * as reload listener, sets the adapter, and observes the PayChannelViewModel's load state and
 * channel list for the view's lifetime. Events carry the product id and the current channel count
 * and go to WalletViewModel when type is 0, otherwise to AristocracyViewModel; onDismiss logs the
 * matching dismiss event.
 */
package com.galviza.wallet.fragment;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.britenex.R;
import com.galviza.wallet.adapter.PayChannelListAdapter;
import com.galviza.wallet.api.IProduct;
import com.galviza.wallet.databinding.DialogPayChannelBinding;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.PayChannelViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import java.util.List;

import billing2.PayChannel;
import app.callbacks2.DelayedViewAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;
import kotlin.jvm.internal.Reflection;

/**
 * Registered with ARouter under this path; an instance built that way has no arguments unless the
 * caller sets them, which leaves type 0 and product null.
 */
@Route(path = "/wallet/PayChannelDialogFragment")
public final class PayChannelDialogFragment extends BottomSheetDialogFragment implements Callback.OnReloadListener {

    public static final int TYPE_DEFAULT = 0;
    public DialogPayChannelBinding binding;
    /**
     * Created in onViewCreated over the channel list; LoadSir calls onReload through it.
     */
    public LoadService<?> loadService;
    public int type;
    /**
     * When true, onDismiss returns before logging anything.
     */
    public boolean hasDismissed;


    // Falls back to the activity's default factory when no factory is given.
    public final Lazy walletViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(WalletViewModel.class),
            new WalletStoreProvider(this),
            WalletFactoryProvider.INSTANCE == null ? new WalletActivityProvider(this) : WalletFactoryProvider.INSTANCE
    );

    public final WalletViewModel getWalletViewModel() {
        return (WalletViewModel) this.walletViewModel$delegate.getValue();
    }

    public final Lazy aristocracyViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AristocracyViewModel.class),
            new AristocracyStoreProvider(this),
            new Function0() {
                @Override
                public final Object invoke() {
                    Application application = requireActivity().getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                    return new AristocracyViewModel.Factory(application);
                }
            }
    );

    public final AristocracyViewModel getAristocracyViewModel() {
        return (AristocracyViewModel) this.aristocracyViewModel$delegate.getValue();
    }

    /**
     * Null when there are no arguments; the events then carry a null product id.
     */
    public IProduct product;


    /**
     * Both the store and the factory come from the activity, so the channel list and load state
     * are shared with the activity and outlive this sheet.
     */
    public final Lazy payChannelViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(PayChannelViewModel.class),
            new PayChannelStoreProvider(this),
            new PayChannelActivityProvider(this)
    );


    public final PayChannelViewModel getPayChannelViewModel() {
        return (PayChannelViewModel) this.payChannelViewModel$delegate.getValue();
    }

    /**
     * Created on the first getChannelAdapter call; the selection handler keeps a reference to this
     * fragment.
     */
    public final Lazy channelAdapter$delegate = LazyKt.lazy(new Function0() {
        @Override
        public PayChannelListAdapter invoke() {
            return new PayChannelListAdapter(
                    new PayChannelSelectedHandler(PayChannelDialogFragment.this)
            );
        }

    });

    public final PayChannelListAdapter getChannelAdapter() {
        return (PayChannelListAdapter) this.channelAdapter$delegate.getValue();
    }


    /**
     * product must be non-null, and the "Product" and "type" keys must match those read back in
     * onCreate.
     */
    public static final PayChannelDialogFragment newInstance(IProduct product, int type) {
        Intrinsics.checkNotNullParameter(product, "product");
        PayChannelDialogFragment fragment = new PayChannelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        this.type = arguments == null ? 0 : arguments.getInt("type");
        Bundle arguments2 = getArguments();
        // The result of getParcelable is cast, so the stored parcelable must implement IProduct.
        this.product = arguments2 == null ? null : (IProduct) arguments2.getParcelable("Product");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_pay_channel, container, false);
        // i tracks the id being looked up, so the exception below names whichever child is missing
        // first, for example R.id.list if the list is absent.
        int i = R.id.list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.list);
        if (recyclerView != null) {
            i = com.appsflyer.R.id.title;
            TextView textView = ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.title);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new DialogPayChannelBinding(constraintLayout, recyclerView, textView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The parent handles the dismissal first; logging runs afterwards and is skipped once
        // hasDismissed is set.
        super.onDismiss(dialogInterface);

        if (hasDismissed) {
            return;
        }
        IProduct content = product;
        String type_id = content == null ? null : content.getProductIdString();
        if (this.type == 0) {
            WalletViewModel wallet5 = getWalletViewModel();
            // The count is whatever the shared view model holds now: three channels log "3", and a
            // list that was never loaded logs "null".
            List<PayChannel> value4 = getPayChannelViewModel().payChannels.getValue();
            wallet5.sendEvent("pay_channel_dismiss", type_id,
                    null, String.valueOf(value4 == null ? null : value4.size()), null, null);
        } else {
            AristocracyViewModel arist5 = getAristocracyViewModel();
            List<PayChannel> value5 = getPayChannelViewModel().payChannels.getValue();
            arist5.reportSubscribeEvent("pay_channel_dismiss",
                    type_id, null, String.valueOf(value5 == null ? null : value5.size()), null, null);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        IProduct product1 = this.product;

        // The show event is logged before the observers attach, so on a first open the channel
        // count may still be "null".
        String productId = product1 == null ? null : product1.getProductIdString();
        if (this.type == 0) {
            WalletViewModel wallet1 = getWalletViewModel();
            List<PayChannel> payChannels7 = getPayChannelViewModel().payChannels.getValue();
            wallet1.sendEvent("pay_channel_show", productId,
                    null, String.valueOf(payChannels7 == null ? null : payChannels7.size()), null, null);
        } else {
            AristocracyViewModel arist1 = getAristocracyViewModel();
            List<PayChannel> payChannels2 = getPayChannelViewModel().payChannels.getValue();

            arist1.reportSubscribeEvent("pay_channel_show", productId,
                    null, String.valueOf(payChannels2 == null ? null : payChannels2.size()), null, null);
        }

        DialogPayChannelBinding bindingNew = this.binding;
        Intrinsics.checkNotNull(bindingNew);
        // loadService is set here, before the observers below are attached, so it already exists
        // when they first deliver values.
        this.loadService = LoadSir.getDefault().register(bindingNew.channelList, this);
        DialogPayChannelBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.channelList.setAdapter(getChannelAdapter());

        PayChannelViewModel payChannelViewModel = getPayChannelViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view's lifecycle drops the observers in onDestroyView, so a recreated
        // view does not stack duplicates; LiveData delivers its current value as soon as the
        // observer becomes active.
        payChannelViewModel.loadState.observe(
                viewLifecycleOwner,
                new ObserverDispatcher2(this)
        );

        payChannelViewModel.payChannels.observe(
                getViewLifecycleOwner(), new ObserverDispatcher(this)
        );

        // Posted so it runs once the view is attached and the current UI message has finished.
        view.post(new DelayedViewAction(view, 2));

    }

    // impl the method onReload(#) from LoadSir library.
    @Override
    public void onReload(View v) {
        // Only starts a new load; the outcome reaches the sheet through the loadState and
        // payChannels observers.
        getPayChannelViewModel().loadPayChannels();
    }
}
