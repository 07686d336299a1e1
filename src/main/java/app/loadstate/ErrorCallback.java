/*
 * An error-state callback that shows loadsir_error and forwards clicks on its retry view, when
 * that view exists, to a reload listener. The public field supplies the listener if it has been
 * set; otherwise the base class's private listener is read at click time.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

import java.lang.reflect.Field;

public class ErrorCallback extends Callback {

    public OnReloadListener reloadListener;

    @Override
    public void onViewCreate(Context context, View rootView) {
        super.onViewCreate(context, rootView);
        View tryAgain = rootView.findViewById(R.id.retry);
        // A layout without a retry view gets no click handling at all.
        if (tryAgain == null) {
            return;
        }
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnReloadListener listener = reloadListener;
                if (reloadListener == null) {
                    // the base class keeps its listener private, so it is read by reflection once and cached
                    try {
                        Field f = Callback.class.getDeclaredField("onReloadListener");
                        f.setAccessible(true);
                        listener = (OnReloadListener) f.get(ErrorCallback.this);
                        reloadListener = listener;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If the reflective lookup fails or the base field is unset, listener stays null
                // and the click is ignored, and because reloadListener is still null the next
                // click repeats the lookup.
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error;
    }
}
