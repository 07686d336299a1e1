/*
 * Routes dialog button clicks to one of several fixed actions, chosen by the integer given at
 * construction. The shared static instances cover codes 0 to 4, so callers pass one of them as a
 * dialog's button listener instead of creating new ones. On click, code 0 hands the event to
 * TUIC2CChatViewModel. Codes 1 and 3 open a wallet route through the UI router when one is
 * available and then close the dialog. Code 2 only closes it, and any other code, such as 4, does
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel;

import android.content.DialogInterface;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.emoji.EmojiFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;

import app.util5.AppLanguage;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // 定义静态常量实例，绑定不同的业务逻辑
     public static final DialogButtonListener viewModelAction
     = new DialogButtonListener(0);

    public static final DialogButtonListener aristocracyWalletAction
     = new DialogButtonListener(1);

    public static final DialogButtonListener lantaRenDismissAction =
     new DialogButtonListener(2);

    public static final DialogButtonListener roomEffectWalletAction =
     new DialogButtonListener(3);
    //不采取任何操作
    public static final DialogButtonListener noOpAction =
     new DialogButtonListener(4);

    /**
     * Selects the branch taken in onClick; codes outside 0 to 3 fall to the default branch and
     * leave the dialog open.
     */
    public final int actionType;

    public DialogButtonListener(int type) {
        this.actionType = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionType){
            // Passes both dialog and which on, so that handler decides whether and how the dialog
            // closes.
            case 0: TUIC2CChatViewModel.onShowPopConfirmed(dialog, which);
            break;
            case 1:{
                int lastRoomPageIndex = EmojiFragment.lastRoomPageIndex;
                UIRouter uiRouter =
                 AppLanguage.instance.getUiBusService();
                // The router may be null; navigation is then skipped, but the dialog is still
                // dismissed below.
                if (uiRouter != null) {
                    uiRouter.openUri("melnorix://user/wallet/AristocracyActivity?index=1",
                     null);
                }
                dialog.dismiss();
            }break;
            case 2:{
                LantaRenActivity.Companion companion =
                 LantaRenActivity.Companion;
                dialog.dismiss();
            }
            break;

            case 3:
            {
            int defaultValue = RoomEffectFragment.DEFAULT_INDEX;
            UIRouter uiRouter =
             AppLanguage.instance.getUiBusService();
            // Same handling as code 1: without a router there is no navigation, and the dismissal
            // still happens.
            if (uiRouter != null) {
            uiRouter.openUri("melnorix://user/wallet/AristocracyActivity?index=1",
             null);
            }
            dialog.dismiss();
            }
            break;

            default:
            break;
        }

    }
}
