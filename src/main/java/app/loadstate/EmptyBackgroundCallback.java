/*
 * An empty-state callback that reuses the loadsir_empty layout but paints its root view a solid
 * light tint when the view is created.
 */
package app.loadstate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.galviza.britenex.R;

public class EmptyBackgroundCallback extends Callback {
    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // Applied after the base onViewCreate has run, and the color string is parsed again each
        // time a view is created.
        view.setBackground(new ColorDrawable(Color.parseColor("#FDF9FF")));
    }

    @Override
    public int onCreateView() {
        return R.layout.loadsir_empty;
    }
}
