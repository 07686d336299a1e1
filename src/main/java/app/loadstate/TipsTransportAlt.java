/*
 * Behaves the same as TipsTransport: a Transport that holds one text and sets it on the tv_tips
 * TextView found in the view it is given.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.core.Transport;
import com.galviza.britenex.R;

public class TipsTransportAlt implements Transport {

    public final CharSequence text;

    public TipsTransportAlt(CharSequence text) {
        this.text = text;
    }

    @Override
    public void order(Context context, View view) {
        TextView tips = view.findViewById(R.id.tv_tips);
        tips.setText(text);
    }
}
