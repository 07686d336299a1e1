/*
 * Handles the user's choice in the payment channel dialog. It records a per-adapter click time,
 * then starts either a coin purchase through `WalletViewModel` (`type` 0) or an aristocracy
 * subscription through `AristocracyViewModel` (any other `type`). For the Google channel "3"
 * without loaded SKU details, it launches a coroutine on the main dispatcher and logs "google init
 * failed" instead of ordering. Whatever happens, the dialog marks itself dismissed and closes, so
 * a channel tap always ends the dialog.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.SkuDetails;
import com.galviza.wallet.api.IProduct;
import com.galviza.wallet.api.OrderInit;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import billing2.PayChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.wallet.coin.AristocracySubscribeCoroutine;
import jobs.HookedAristocracySubscribeCoroutine;
import jobs.HookedGoogleBillingService;
import app.wallet.coin.WalletBuyCoroutine;
import app.util5.ValueCache;

import coroutines.CoroutineBuilders;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayChannelSelectedHandler extends Lambda<Unit> implements Function1<PayChannel, Unit> {
    public final PayChannelDialogFragment fragment;

    public PayChannelSelectedHandler(PayChannelDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(PayChannel payChannel) {
        Intrinsics.checkNotNullParameter(payChannel, "payChannel");

        PayChannelDialogFragment fragment = this.fragment;
        // With no product set, nothing is recorded or started and control falls through to the
        // dismissal at the end.
        IProduct item = fragment.product;
        if (item != null) {
            int key = fragment.getChannelAdapter().hashCode();
            HashMap<Integer, Long> timestamps = ValueCache.timestamps;
            Number number = (Long) timestamps.get(key);
            // A missing entry counts as time 0, so the first click is always stored. For example,
            // with a stored value of 10,000 a click at 11,500 differs by 1,500 and leaves the
            // entry unchanged, while a click at 12,500 replaces it.
            long lastTimestamp = (number == null ? Long.valueOf(0L) : number).longValue();
            long timestamp = System.currentTimeMillis();

            // remember the click time unless the previous one was within 2 seconds
            if (timestamp - lastTimestamp > 2000L) {
                timestamps.put(key, timestamp);
            }

            // `CoinRechargeClickAction` opens the dialog with type 0, so coin purchases take this
            // branch and everything else is handled as an aristocracy subscription.
            if (fragment.type == 0) {
                // On the wallet path the channel click is logged before any order is attempted, so
                // it is recorded even when the activity is gone or SKU details are missing.
                fragment.getWalletViewModel().sendEvent("pay_channel_click", payChannel.getPayChannelCode(), null, payChannel.getPayChannelName(), null, null);

                WalletViewModel viewModel = fragment.getWalletViewModel();
                FragmentActivity activity = fragment.getActivity();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(item, "product");
                Intrinsics.checkNotNullParameter(payChannel, "payChannel");

                // Without an activity no order or SKU coroutine is started, but the dialog is
                // still dismissed below.
                if (activity != null) {
                    String productId = item.getProductIdString();
                    String price = item.getPriceString();
                    String currency = item.getCurrencyString();

                    // Google Play (channel "3") needs the product's SKU details to be loaded
                    if ("3".equals(payChannel.getPayChannelCode())
                            && (SkuDetails) WalletViewModel.skuDetailsCache.get(productId) == null) {
                        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel),
                                Dispatchers.getMain(),
                                null, new HookedGoogleBillingService(null), 2, null);
                        viewModel.sendEvent("orderInit", productId, null, "google init failed", null, null);
                    } else {
                        // Any non-Google channel, or Google with cached details, builds the order
                        // from the product's price, currency and id and its first-purchase flag,
                        // plus the channel's code and detail.
                        OrderInit orderInit = new OrderInit(price, currency, productId, productId, "1",
                                payChannel.getPayChannelCode(),
                                payChannel.getPayDetail(), Boolean.valueOf(item.isFirst1()));

                        // start the order
                        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new WalletBuyCoroutine(viewModel, orderInit, productId, payChannel, activity, null), 3, null);
                    }
                }
            } else {
                AristocracyViewModel viewModel = fragment.getAristocracyViewModel();
                FragmentActivity activity = fragment.getActivity();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(item, "product");
                Intrinsics.checkNotNullParameter(payChannel, "payChannel");

                // The labelled block lets the missing-SKU case skip the subscription launch while
                // still reaching the channel-click log after the block.
                startOrder:
                {
                    if (activity != null) {
                        String productId = item.getProductIdString();
                        String price = item.getPriceString();
                        String currency = item.getCurrencyString();

                        // Google Play (channel "3") needs the product's SKU details to be loaded
                        if ("3".equals(payChannel.getPayChannelCode())) {
                            // A LiveData with no value yet is treated the same as a map without
                            // this product, so SKU details count as not loaded.
                            Map<String, SkuDetails> value = viewModel.skuDetailsMap.getValue();
                            if ((value == null ? null : (SkuDetails) value.get(productId)) == null) {
                                CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel),
                                        Dispatchers.getMain(),
                                        null,
                                        new HookedAristocracySubscribeCoroutine(null), 2, null);
                                viewModel.reportSubscribeEvent("orderInit", productId, null, "google init failed", null, null);
                                break startOrder;
                            }
                        }

                        // start the order
                        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new AristocracySubscribeCoroutine(price, currency, productId, payChannel,
                                        viewModel, activity, null), 3, null);
                    }
                }

                // On the aristocracy path the click is logged after the order attempt, and also
                // when the activity was null or SKU details were missing.
                fragment.getAristocracyViewModel().reportSubscribeEvent("pay_channel_click", payChannel.getPayChannelCode(), null, payChannel.getPayChannelName(), null, null);
            }
        }
        // `hasDismissed` is set before `dismiss()` on every path, including a null product, so the
        // fragment can tell a dismissal after a channel choice from other dismissals.
        fragment.hasDismissed = true;
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
