/*
 * Shared dialog button listeners, one per type, exposed as constants so that dialogs reuse the
 * same instances. onClick branches on the type fixed at construction.
 */
package app.lantaren.jobs;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.game.GameActivity;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.wallet.fragment.BaseExchangeFragment;
import app.util6.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener WALLET_REDIRECT = new DialogClickListener(0);
    public static final DialogClickListener ROOM_SETTING_REDIRECT = new DialogClickListener(1);
    public static final DialogClickListener GAME_DISMISS = new DialogClickListener(2);
    public static final DialogClickListener GIFT_LIST = new DialogClickListener(3);
    public static final DialogClickListener EXCHANGE = new DialogClickListener(4);
    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        // Types 0 and 1 both open the /wallet/AristocracyActivity route and then dismiss. Type 0
        // is the positive button of the lock-room dialog in RoomMenuListener.
        if (type == 0) {
            AppUtils.navigateToPath("/wallet/AristocracyActivity");
            dialogInterface.dismiss();
            return;
        }
        if (type == 1) {
            int defaultIndex = RoomSettingFragment.defaultIndex;
            AppUtils.navigateToPath("/wallet/AristocracyActivity");
            dialogInterface.dismiss();
            return;
        }
        // Type 2 only dismisses the dialog.
        if (type == 2) {
            dialogInterface.dismiss();
            return;
        }
        // Types 3 and 4, and any other value, return without calling dismiss, so the dialog stays
        // open unless its own setup closes it.
        if (type == 3) {
            return;
        }
        int defaultValue = BaseExchangeFragment.DEFAULT_VALUE;
    }
}
