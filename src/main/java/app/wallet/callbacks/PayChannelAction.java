/*
 * Opens the payment channel picker for a banner's product from the pop dialog fragment. The
 * first-recharge flag and goods id come from the banner, and the price and currency come from the
 * fragment's arguments. These are wrapped in a CoinListResponse, a first-click event is reported
 * with its product id, the room id and the banner's source, and the picker is shown in the child
 * fragment manager.
 */
package app.wallet.callbacks;

import android.os.Bundle;

import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;
import com.galviza.wallet.viewmodel.WalletViewModel;

import model.BannerInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.regex.NumberUtils;
import results.NoResult;

public final class PayChannelAction extends Lambda implements Function0 {
    public final BannerInfo params;
    public final DialogPopFragment fragment;

    public PayChannelAction(BannerInfo bannerInfo, DialogPopFragment dialogPopFragment) {
        super(0);
        this.params = bannerInfo;
        this.fragment = dialogPopFragment;
    }

    @Override
    public Object invoke() {
        String priceText;
        boolean isFirstFlush = this.params.isFirstFlush();
        String goodsId = this.params.getGoodsId();
        Bundle arguments = this.fragment.getArguments();
        Double price = null;
        // Missing arguments leave both price and currency null instead of failing.
        if (arguments == null) {
            priceText = null;
        } else {
            priceText = arguments.getString("price");
        }
        // the price stays null unless it is a valid number
        if (priceText != null) {
            try {
                // For example, "4.99" becomes 4.99. Text rejected by isNumber leaves the price
                // null, and the catch covers strings that isNumber accepts but parseDouble does
                // not.
                if (NumberUtils.INSTANCE.isNumber(priceText)) {
                    price = Double.valueOf(Double.parseDouble(priceText));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        Bundle currencyArguments = this.fragment.getArguments();
        String currency = currencyArguments == null ? null : currencyArguments.getString("currency");
        CoinListResponse coinListResponse = new CoinListResponse(null, null, currency, 0.0, null, price, goodsId, isFirstFlush);
        // The product id in the event is read back from the response object rather than from the
        // banner.
        ((WalletViewModel) this.fragment.walletViewModel$delegate.getValue()).sendEvent("coin_click_first", coinListResponse.getProductId(), (String) this.fragment.roomId$delegate.getValue(), this.params.getFrom(), null, null);
        // The picker receives the same response object the event was built from, so both refer to
        // one product.
        PayChannelDialogFragment.newInstance(coinListResponse, 0).show(this.fragment.getChildFragmentManager(), "pay_channel");
        return NoResult.INSTANCE;
    }
}
