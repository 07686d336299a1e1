/*
 * Writes a count typed into InputNumDialog into the gift binding's count text.
 */
package app.gift.dialog;

import com.galviza.gift.databinding.DialogGiftBinding;

import app.gift.InputNumDialog;
import app.regex.NumberParser;

public final class NumberInputListener implements InputNumDialog.OnInputListener {
    public final DialogGiftBinding $this_with;

    public NumberInputListener(DialogGiftBinding giftBinding) {
        this.$this_with = giftBinding;
    }

    @Override
    public void onInput(String str) {
        if (str != null) {
            Number num = NumberParser.parse(str);
            // Null input or text the parser rejects leaves the current count unchanged.
            if (num != null) {
                // intValue drops any fraction the parser returns, so a parsed 12.7 is shown as 12.
                this.$this_with.nameText.setText(String.valueOf(num.intValue()));
            }
        }
    }
}
