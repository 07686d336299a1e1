/*
 * Supplies LoadSir's empty-state page from the loadsir_empty layout. A static helper changes the
 * tips text on that page for a given LoadService.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.galviza.britenex.R;

public class EmptyCallback extends Callback {

    /**
     * Registers a Transport for EmptyCallback on the service that finds tv_tips in this callback's
     * view and sets its text to the argument.
     */
    public static void setTips(LoadService loadService, CharSequence text) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tips = view.findViewById(R.id.tv_tips);
                tips.setText(text);
            }
        });
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty;
    }
}
