/*
 * Handles a dialog button press by closing the dialog and opening the wallet screen for the gift
 * list fragment. The stored index is passed as a string extra named "index". The activity is
 * launched with startActivityForResult from the fragment, so the result is delivered back to that
 * fragment.
 */
package app.gift.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.gift.dialog.GiftListDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import router.Router;
import routing.RouteTable;

public final class WalletClickListener implements DialogInterface.OnClickListener {

    public final int index;

    public final GiftListDialogFragment fragment;

    public WalletClickListener(int index, GiftListDialogFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int walletIndex = this.index;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialogInterface.dismiss();
        // RouteTable.complete runs before getDestination is read, and the intent is built by hand
        // so that the fragment, not the router, starts the activity for a result.
        Postcard postcard = Router.getInstance().build("/wallet/WalletActivity").withString("index", String.valueOf(walletIndex));
        RouteTable.complete(postcard);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Request code 40001 is also used by the balance click in GiftPanelClickListener, so
        // wallet results from both entry points arrive with the same code.
        fragment.startActivityForResult(intent, 40001);
    }
}
