/*
 * Base fragment for the exchange tabs. showCustomExchangeDialog builds a dialog where the user
 * types an amount, picks the two icons from the concrete subclass and the gameCoin flag, and
 * attaches a CustomExchangeTextWatcher for clamping and the preview, plus an
 * ExchangeDialogClickListener that receives successFunc. The dialog is handed to the watcher
 * through a shared Ref because the watcher exists before the dialog does.
 */
package com.galviza.wallet.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.databinding.DialogCustomExchangeBinding;

import app.avatar.DismissListener;

import app.wallet.callbacks.ExchangeDialogClickListener;

import app.usercenter.FocusOnShowListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

/**
 * Subclasses are told apart by instanceof checks in showCustomExchangeDialog. Any subclass other
 * than DiamondsFragment, GameCoinsFragment and RedDiamondsFragment gets resource 0 for both icons.
 */
public class BaseExchangeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * A null exchange returns quietly and shows no dialog. A null or non-positive initialCount
     * opens the dialog empty with the OK button disabled. maxSend is the highest amount the
     * watcher will allow.
     */
    public final void showCustomExchangeDialog(Long initialCount, DiamondList.DiamondExchange exchange, long maxSend, boolean gameCoin, Function1<? super Long, Unit> successFunc) {
        if(exchange == null) {
            return;
        }
        // Shared with the watcher, which reads element on every edit. It stays null until the
        // dialog is assigned after show, and while it is null the watcher skips the OK-button
        // update.
        Ref.ObjectRef<CommonDialog> dialogRef = new Ref.ObjectRef<>();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View okButton = null;
        View root = inflater.inflate(R.layout.dialog_custom_exchange, null, false);
        // missingId follows the id being looked up, so the exception at the end names the first
        // view that is absent.
        int missingId = R.id.et_count;
        EditText amountInput = (EditText) ViewBindings.findChildViewById(root, R.id.et_count);
        if(amountInput != null) {
            missingId = R.id.result;
            TextView result = (TextView) ViewBindings.findChildViewById(root, R.id.result);
            if(result != null) {
                missingId = R.id.type_icon;
                ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.type_icon);
                if(typeIcon != null) {
                    LinearLayoutCompat contentView = (LinearLayoutCompat) root;
                    DialogCustomExchangeBinding binding = new DialogCustomExchangeBinding(contentView, amountInput, result, typeIcon);
                    // Icon choices: Diamonds shows diamonds exchanged for coins. GameCoins shows
                    // coins, or red diamonds when gameCoin is set, exchanged for game coins.
                    // RedDiamonds shows game coins for red diamonds, or the reverse when gameCoin
                    // is set.
                    boolean isDiamonds = this instanceof DiamondsFragment;
                    int typeIconRes;
                    if(isDiamonds) {
                        typeIconRes = R.drawable.icon_diamonds;
                    } else if(this instanceof GameCoinsFragment) {
                        if(!gameCoin) {
                            typeIconRes = R.drawable.ic_coins;
                        } else {
                            typeIconRes = R.drawable.ic_red_diamond;
                        }
                    } else if(!(this instanceof RedDiamondsFragment)) {
                        typeIconRes = 0;
                    } else if(!gameCoin) {
                        typeIconRes = R.drawable.icon_game_coin;
                    } else {
                        typeIconRes = R.drawable.ic_red_diamond;
                    }

                    typeIcon.setImageResource(typeIconRes);
                    int amountIconRes;
                    if(isDiamonds) {
                        amountIconRes = R.drawable.ic_coins;
                    } else if(!(this instanceof GameCoinsFragment)) {
                        if(!(this instanceof RedDiamondsFragment)) {
                            amountIconRes = 0;
                        } else if(!gameCoin) {
                            amountIconRes = R.drawable.ic_red_diamond;
                        } else {
                            amountIconRes = R.drawable.icon_game_coin;
                        }
                    } else {
                        amountIconRes = R.drawable.icon_game_coin;
                    }

                    // The watcher shows the amount icon beside the whole-unit total and the type
                    // icon beside the remainder.
                    amountInput.addTextChangedListener(new CustomExchangeTextWatcher(maxSend, binding, dialogRef, exchange, this, amountIconRes, typeIconRes));
                    Context context = this.getContext();
                    CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                    builder.context = context;
                    builder.title = this.getString(R.string.custom_exchange);
                    builder.cancelable = true;
                    builder.customView = contentView;
                    builder.layoutId = null;
                    builder.orientation = 1;
                    String exchangeText = this.getString(R.string.exchange);
                    ExchangeDialogClickListener clickListener = new ExchangeDialogClickListener(this, binding, successFunc);
                    builder.positiveText = exchangeText;
                    builder.positiveListener = clickListener;
                    builder.onDismissListener = new DismissListener(binding);
                    builder.onShowListener = new FocusOnShowListener(binding);
                    // The builder's fields are copied onto the dialog here. cancelable controls
                    // both the back button and touches outside the dialog.
                    CommonDialog dialog = new CommonDialog(builder.context, null);
                    dialog.params = builder;
                    dialog.setCancelable(builder.cancelable);
                    dialog.setCanceledOnTouchOutside(builder.cancelable);
                    dialog.setOnCancelListener(null);
                    dialog.setOnDismissListener(builder.onDismissListener);
                    DialogInterface.OnShowListener showListener = builder.onShowListener;
                    if(showListener != null) {
                        // The show listener is attached only when the builder has one.
                        dialog.setOnShowListener(showListener);
                    }
                    dialog.show();
                    // Assigned before any initial text is set, so the watcher triggered by setText
                    // can already reach the OK button.
                    dialogRef.element = dialog;
                    if(initialCount != null && initialCount.longValue() > 0L) {
                        // Setting the text runs the watcher, which clamps the value to maxSend and
                        // fills in the preview. The OK button is then enabled directly, because
                        // the count is known to be positive.
                        amountInput.setText(initialCount.toString());
                        amountInput.setSelection(amountInput.getText().length());
                        CommonDialog shownDialog = dialogRef.element;
                        if(shownDialog != null) {
                            okButton = shownDialog.getOkButton();
                        }
                        if(okButton != null) {
                            okButton.setEnabled(true);
                        }
                    } else {
                        // With no starting amount, OK stays disabled until the watcher sees a
                        // positive count.
                        dialogRef.element.getOkButton().setEnabled(false);
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three required views is missing from the inflated layout.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
