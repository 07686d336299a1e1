/*
 * A LoadSir empty-state callback that shows the loadsir_empty_dark layout, and its onAttach only
 * defers to the base class.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

public class DarkEmptyCallback extends Callback {

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty_dark;
    }
}
