/*
 * The dark variant of the error state. It inflates loadsir_error_dark and wires its retry view, if
 * there is one, to a reload listener. A listener assigned to the public field is used directly;
 * otherwise the base class's private one is fetched when the retry view is clicked.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

import java.lang.reflect.Field;

public class DarkErrorCallback extends Callback {

    public OnReloadListener reloadListener;

    @Override
    public void onViewCreate(Context context, View rootView) {
        super.onViewCreate(context, rootView);
        View tryAgain = rootView.findViewById(R.id.retry);
        // No retry view means no click listener is installed.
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
                        listener = (OnReloadListener) f.get(DarkErrorCallback.this);
                        reloadListener = listener;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A reflection failure or an unset base listener leaves listener null, so the
                // click does nothing, and the lookup runs again on the next click because nothing
                // was cached.
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error_dark;
    }
}
