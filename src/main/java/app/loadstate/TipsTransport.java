/*
 * A LoadSir Transport that holds one text and writes it into the tv_tips TextView of whichever
 * callback view it is ordered on.
 */
package app.loadstate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.core.Transport;
import com.galviza.britenex.R;

public class TipsTransport implements Transport {

    public final CharSequence text;

    public TipsTransport(CharSequence text) {
        this.text = text;
    }

    @Override
    public void order(Context context, View view) {
        TextView tips = view.findViewById(R.id.tv_tips);
        tips.setText(text);
    }
}
