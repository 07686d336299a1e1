/*
 * Keeps a character counter under an input area in step with the text. After each edit it writes
 * "length/60" and colours the counter red when the length is exactly 60.
 */
package app.usercenter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;

public final class InputCounterWatcher implements TextWatcher {
    public final WidgetInputAreaBinding binding;

    public InputCounterWatcher(WidgetInputAreaBinding widgetInputAreaBinding) {
        this.binding = widgetInputAreaBinding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A 12-character text shows "12/60". A null editable yields a null Integer, which renders
        // as "null/60".
        this.binding.tvNumTip.setText((CharSequence)String.valueOf(editable == null ? null : Integer.valueOf(editable.length())) + "/60");
        // Only a length of exactly 60 turns red, so 59 and 0 both get the other colour.
        boolean atLimit = editable != null && editable.length() == 60;
        if (atLimit) {
            this.binding.tvNumTip.setTextColor(Color.parseColor((String)"#FF0000"));
        } else {
            this.binding.tvNumTip.setTextColor(Color.parseColor((String)"#4D333333"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
