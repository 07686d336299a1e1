/*
 * Reacts to edits in the custom exchange amount field. It strips a leading zero, clamps the count
 * to maxAmount, enables the OK button only for positive counts, and shows a preview of the form "=
 * [icon] total + [icon] remainder" built from the exchange's price and amount. Editing the text
 * itself triggers afterTextChanged again, and the later pass handles the new value.
 */
package com.galviza.wallet.fragment;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.databinding.DialogCustomExchangeBinding;

import app.util6.AppUtils;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

public final class CustomExchangeTextWatcher implements TextWatcher {
    /**
     * The upper limit: any larger parsed count is replaced by this value.
     */
    public final long maxAmount;
    /**
     * Read on every edit because the dialog is assigned only after it is shown. Until then,
     * element is null.
     */
    public final Ref.ObjectRef<CommonDialog> dialogRef;
    public final DiamondList.DiamondExchange exchange;
    public final BaseExchangeFragment fragment;
    public final int typeIconRes;
    public final int amountIconRes;
    public final DialogCustomExchangeBinding binding;

    public CustomExchangeTextWatcher(long maxAmount, DialogCustomExchangeBinding binding, Ref.ObjectRef<CommonDialog> dialogRef, DiamondList.DiamondExchange exchange, BaseExchangeFragment fragment, int amountIconRes, int typeIconRes) {
        this.maxAmount = maxAmount;
        this.binding = binding;
        this.dialogRef = dialogRef;
        this.exchange = exchange;
        this.fragment = fragment;
        this.amountIconRes = amountIconRes;
        this.typeIconRes = typeIconRes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean startsWithZero;
        // One leading zero is removed per pass, and the replace runs this method again. For
        // example, "007" becomes "07" and then "7". A lone "0" becomes empty, which gives a count
        // of 0 and disables OK.
        if(editable != null && StringsKt.startsWith(editable, "0", false)) {
            startsWithZero = true;
        } else {
            startsWithZero = false;
        }

        if(startsWithZero) {
            editable.replace(0, 1, "");
        } else {
            long count;
            boolean isEmpty;
            if(editable != null && editable.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if(!isEmpty) {
                try {
                    // Any text that Long.parseLong rejects, such as a value beyond the range of a
                    // long, is treated as a count of 0.
                    count = Long.parseLong(editable.toString());
                } catch (Exception e) {
                    count = 0L;
                }
            } else {
                count = 0L;
            }

            // Writing maxAmount back into the field runs the watcher again. That pass takes the
            // else branch and updates the button and preview, and the cursor is then moved to the
            // end.
            if(count > this.maxAmount) {
                this.binding.amountInput.setText(String.valueOf(this.maxAmount));
                EditText amountInput = this.binding.amountInput;
                amountInput.setSelection(amountInput.getText().length());
            } else {
                CommonDialog dialog = this.dialogRef.element;
                View okButton;
                if(dialog == null) {
                    okButton = null;
                } else {
                    okButton = dialog.getOkButton();
                }

                if(okButton != null) {
                    boolean enabled;
                    // A count of exactly 0, or an empty field, keeps OK disabled.
                    if(count > 0L) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    okButton.setEnabled(enabled);
                }

                Double price = this.exchange.getPrice();
                Integer amount = this.exchange.getAmount();
                // No preview is built unless price and amount are both present and price is
                // positive. Otherwise the confirm text keeps its last content.
                if(price != null && amount != null) {
                    double priceValue = price.doubleValue();
                    if(priceValue > 0.0D) {
                        double countValue = (double)count;
                        // Example: count 250, price 100 and amount 10 give 2 units, a total of 20
                        // and a remainder of 50. The preview then reads "= [amount icon] 20 +
                        // [type icon] 50".
                        int units = (int)(countValue / priceValue);
                        int total = amount * units;
                        // The modulus is taken in double and then truncated. For example, count 7
                        // at price 2.5 gives a remainder of 2.
                        int remainder = (int)(countValue % priceValue);
                        TextView confirmText = this.binding.confirmText;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("= ");
                        Drawable amountIcon = this.fragment.getResources().getDrawable(this.amountIconRes);
                        amountIcon.setBounds(0, 0, AppUtils.dipToPx(24), AppUtils.dipToPx(24));
                        ImageSpan amountSpan = new ImageSpan(amountIcon, 2);
                        int start = builder.length();
                        // The placeholder text "image" is covered by the ImageSpan, so the icon is
                        // drawn in its place.
                        builder.append("image");
                        builder.setSpan(amountSpan, start, builder.length(), 17);
                        builder.append(" ").append(String.valueOf(total));
                        // The remainder and its icon appear only when the count is not an exact
                        // multiple of the price.
                        if(remainder > 0) {
                            builder.append(" + ");
                            Drawable typeIcon = this.fragment.getResources().getDrawable(this.typeIconRes);
                            // The type icon is sized 24 by 21 dp, while the amount icon is 24 by
                            // 24 dp.
                            typeIcon.setBounds(0, 0, AppUtils.dipToPx(24), AppUtils.dipToPx(21));
                            ImageSpan typeSpan = new ImageSpan(typeIcon, 2);
                            start = builder.length();
                            builder.append("image");
                            builder.setSpan(typeSpan, start, builder.length(), 17);
                            builder.append(" ").append(String.valueOf(remainder));
                        }

                        // The builder is copied into an immutable SpannedString before it is set
                        // on the TextView.
                        confirmText.setText(new SpannedString(builder));
                    }
                }
            }
        }

    }
}
