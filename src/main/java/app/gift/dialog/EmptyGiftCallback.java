/*
 * Supplies the LoadSir layout shown when the gift list is empty; onAttach adds nothing to the base
 * callback's behaviour.
 */
package app.gift.dialog;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

public class EmptyGiftCallback extends Callback {
    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_gift;
    }
}
