/*
 * One View.OnClickListener class serves five unrelated click targets. Each constructor records a
 * type code together with a source object and an owner object. onClick switches on that code,
 * casts both objects back to their real classes and runs the matching action. Depending on the
 * type, it forwards an adapter row's item to a callback, throttles a refresh on the coins or
 * game-coins screen, or opens a banner link, reports the click and closes the hosting activity.
 */
package wallet.click;

import android.app.Activity;
import android.view.View;

import app.storage.ImageLoader;
import app.util5.AppLanguage;
import app.wallet.callbacks.CoinsRefreshAction;
import app.wallet.callbacks.GameCoinsRefreshAction;

import billing2.PayChannel;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.adapter.PayChannelListAdapter;
import com.galviza.wallet.api.AristocracyDetail;
import com.galviza.wallet.databinding.FragmentCoinsBinding;
import com.galviza.wallet.databinding.FragmentGameCoinsBinding;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;

import model.BannerInfo;

import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which click handler runs; set by the constructor used
    public final int type;
    /**
     * The real classes of source and owner are known only through type, so all three must always
     * be set together by one constructor, or the casts in onClick fail.
     */
    public final Object source;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        DialogPopFragment dialogPopFragment;
        switch (this.type) {
            case 0:
                // A click on a row whose holder item is null is ignored.
                SimpleAdapter.BaseViewHolder viewHolder = (AristocracyAdapter.ViewHolder) this.source;
                AristocracyAdapter aristocracyAdapter = (AristocracyAdapter) this.owner;
                AristocracyDetail aristocracyDetail = (AristocracyDetail) viewHolder.item;
                if (aristocracyDetail != null) {
                    aristocracyAdapter.onActionClick.invoke(aristocracyDetail);
                }
                return;
            case 1:
                SimpleAdapter.BaseViewHolder viewHolder2 = (PayChannelListAdapter.ViewHolder) this.source;
                Function1 function1 = (Function1) this.owner;
                PayChannel payChannel = (PayChannel) viewHolder2.item;
                if (payChannel != null) {
                    function1.invoke(payChannel);
                }
                return;
            case 2:
                FragmentCoinsBinding fragmentCoinsBinding = (FragmentCoinsBinding) this.source;
                CoinsFragment coinsFragment = (CoinsFragment) this.owner;
                // Hands the binding, a 1500 ms delay and a refresh action for the fragment to
                // ImageLoader.clickWithDelay; the game-coins branch below does the same with its
                // own action.
                ImageLoader.clickWithDelay(fragmentCoinsBinding, 1500L, new CoinsRefreshAction(coinsFragment));
                return;
            case 3:
                BannerInfo bannerInfo = (BannerInfo) this.source;
                dialogPopFragment = (DialogPopFragment) this.owner;
                // The link opens only when a router is available; the report and the finish below
                // run either way.
                UIRouter instance = AppLanguage.instance.getUiBusService();
                if (instance != null) {
                    instance.openUri(bannerInfo.getLink(), null);
                }
                String id = bannerInfo.getId();
                // Sends a transparent_dialog_click event keyed by the banner id, with every other
                // field set to an empty string.
                new ReportBuilder().eventName("transparent_dialog_click").itemId(id).refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Activity activity = dialogPopFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // The default branch serves type 4, which only the game-coins constructor sets; any
            // type outside 0 to 3 also lands here.
            default:
                FragmentGameCoinsBinding fragmentGameCoinsBinding = (FragmentGameCoinsBinding) this.source;
                GameCoinsFragment gameCoinsFragment = (GameCoinsFragment) this.owner;
                ImageLoader.clickWithDelay(fragmentGameCoinsBinding, 1500L, new GameCoinsRefreshAction(gameCoinsFragment));
                return;
        }
    }

    public SwitchClickListener(AristocracyAdapter.ViewHolder source, AristocracyAdapter owner) {
        this.type = 0;
        this.source = source;
        this.owner = owner;
    }

    public SwitchClickListener(PayChannelListAdapter.ViewHolder source, Function1 owner) {
        this.type = 1;
        this.source = source;
        this.owner = owner;
    }

    public SwitchClickListener(FragmentCoinsBinding source, CoinsFragment owner) {
        this.type = 2;
        this.source = source;
        this.owner = owner;
    }

    public SwitchClickListener(FragmentGameCoinsBinding source, GameCoinsFragment owner) {
        // Takes 4, not 3: the banner constructor below uses 3, and onClick's default branch
        // handles 4.
        this.type = 4;
        this.source = source;
        this.owner = owner;
    }

    public SwitchClickListener(BannerInfo source, DialogPopFragment owner) {
        this.type = 3;
        this.source = source;
        this.owner = owner;
    }
}
