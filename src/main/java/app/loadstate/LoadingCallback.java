/*
 * A loading-state callback using loadsir_loading, whose onReloadEvent returns true so that taps on
 * the loading view do not reach the reload listener.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

public class LoadingCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
